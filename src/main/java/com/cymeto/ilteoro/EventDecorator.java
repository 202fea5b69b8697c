/*
 * Marks a fixed set of calendar days with one selection drawable, which the constructor chooses
 * once from a type code. The calendar view calls shouldDecorate for each day and calls decorate
 * for those that match.
 */
package com.cymeto.ilteoro;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {

    private String type = "";

    private Activity context;
    private HashSet<CalendarDay> dates;
    private Drawable drawable;

    public EventDecorator(Collection<CalendarDay> dates, Activity context, String type) {
        this.context = context;
        // The dates are copied into a HashSet, so later changes to the caller's collection have no
        // effect and lookups take constant time.
        this.dates = new HashSet<>(dates);
        // Types "1" and "2" each get their own drawable, and any other value gets the third. A
        // null type throws here.
        if(type.equals("1")){
            drawable = context.getResources().getDrawable(R.drawable.calendar_deco1);
        }else if(type.equals("2")){
            drawable = context.getResources().getDrawable(R.drawable.calendar_deco2);
        }else{
            drawable = context.getResources().getDrawable(R.drawable.calendar_deco3);
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }


}
