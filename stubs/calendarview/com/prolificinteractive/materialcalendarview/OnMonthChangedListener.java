// Stand-in for material-calendarview 2.x: OnMonthChangedListener, told the first day of the new page after paging.
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
