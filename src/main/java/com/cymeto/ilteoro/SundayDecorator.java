/*
 * Colours each Sunday red in a MaterialCalendarView: shouldDecorate checks the weekday of each
 * day's threeten date, and decorate adds a red ForegroundColorSpan to the days that pass.
 */
package com.cymeto.ilteoro;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

import org.threeten.bp.DayOfWeek;

public class SundayDecorator implements DayViewDecorator {
    private final Calendar calendar = Calendar.getInstance();

    public SundayDecorator() {
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.getDate().getDayOfWeek() == DayOfWeek.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.RED));
    }
}
