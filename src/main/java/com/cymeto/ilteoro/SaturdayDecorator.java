/*
 * Colours Saturday cells blue in a MaterialCalendarView by pairing a day test with a span that the
 * calendar applies to each day that passes the test.
 */
package com.cymeto.ilteoro;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

import org.threeten.bp.DayOfWeek;

public class SaturdayDecorator implements DayViewDecorator {
    private final Calendar calendar = Calendar.getInstance();

    public SaturdayDecorator() {

    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Compares the org.threeten.bp weekday of the cell's date, so this returns true only for
        // Saturdays.
        return day.getDate().getDayOfWeek() == DayOfWeek.SATURDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.BLUE));
    }
}
