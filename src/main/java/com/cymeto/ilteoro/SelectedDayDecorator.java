/*
 * MaterialCalendarView decorator that colors the text of the one day equal to selectdate.
 * shouldDecorate rebuilds an ISO yyyy-MM-dd string from the CalendarDay's fields, parses it to a
 * LocalDate and compares it with selectdate. decorate adds a ForegroundColorSpan in the given
 * color.
 */
package com.cymeto.ilteoro;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class SelectedDayDecorator implements DayViewDecorator {

    private final Calendar calendar = Calendar.getInstance();

    private final int color;
    private final int daySelected;
    private LocalDate selectdate;

    public SelectedDayDecorator(int daySelected, int color, LocalDate selectdate) {
        this.daySelected = daySelected;
        this.color = color;
        this.selectdate = selectdate;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        calendar.get(Calendar.DAY_OF_MONTH);
        calendar.getTime();
        int year = day.getYear();
        int month = day.getMonth();
        int day_ = day.getDay();

        String month_ = "";

        // Single-digit months and days get a leading zero, e.g. month 3 becomes "-03", so
        // ISO_LOCAL_DATE can parse the string.
        if (month < 10) {
            month_ = year + "-0" + month;
        } else {
            month_ = year + "-" + month;
        }

        String day__ = "";
        if (day_ < 10) {
            day__ = month_ + "-0" + day_;
        } else {
            day__ = month_ + "-" + day_;
        }



        LocalDate localDate = LocalDate.parse(day__, DateTimeFormatter.ISO_LOCAL_DATE);

        // Equal dates compare as 0; selectdate must be non-null, or compareTo throws.
        return localDate.compareTo(selectdate) == 0;
    }

    @Override
    public void decorate(DayViewFacade view) {

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // Only the day's text color changes; its background is left as it is.
        view.addSpan(colorSpan);
    }
}
