// Stand-in for material-calendarview 2.x: CalendarMode, whether the view shows one week or a whole month.
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode { WEEKS, MONTHS }
