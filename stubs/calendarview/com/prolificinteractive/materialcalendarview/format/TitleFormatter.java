// Stand-in for material-calendarview 2.x: TitleFormatter, makes the title text for the page's first day.
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface TitleFormatter {
    CharSequence format(CalendarDay day);
}
