/*
 * Colours the text of calendar days red when they appear in the given holiday list, through the
 * calendar view's decorator hooks: shouldDecorate picks the days and decorate adds the red span.
 */
package com.cymeto.ilteoro;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;

public class HolidayDecorator implements DayViewDecorator {

    ArrayList<CalendarDay> holidays;

    public HolidayDecorator(ArrayList<CalendarDay> holidays){
        this.holidays = holidays;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // A day matches only if the list holds an equal CalendarDay, and the list is searched one
        // element at a time on each call.
        return holidays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        if(view != null){
            view.addSpan(new ForegroundColorSpan(Color.RED));
        }
    }
}
