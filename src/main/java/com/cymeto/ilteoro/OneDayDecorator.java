/*
 * Marks one day in a MaterialCalendarView. shouldDecorate matches only the day last passed to
 * setDate, and decorate gives that day a circle background and white text. state picks the circle:
 * "1" selects main_circle and any other value selects today_circle.
 */
package com.cymeto.ilteoro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import org.threeten.bp.LocalDate;

public class OneDayDecorator implements DayViewDecorator {

    private CalendarDay date;
    private Context context;
    private String state;

    public OneDayDecorator(Activity context, String state) {
        this.context = context;
        this.state = state;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        if(state.equals("1")){
            view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.main_circle));
        } else {
            view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.today_circle));
        }

        view.addSpan(new ForegroundColorSpan(Color.WHITE));     // 글씨 흰색으로...
    }

    public void setDate(LocalDate date) {
        Log.d("d_log", "date : " + date);
        // Converts the threetenbp LocalDate to a CalendarDay so it can equal the days the calendar
        // passes to shouldDecorate.
        this.date = CalendarDay.from(date);
    }
}
