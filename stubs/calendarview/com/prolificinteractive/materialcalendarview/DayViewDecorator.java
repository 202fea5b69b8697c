// Stand-in for material-calendarview 2.x: DayViewDecorator, picks days and decorates their cells through a DayViewFacade.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
