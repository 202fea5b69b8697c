// Stand-in for material-calendarview 2.x: DayViewFacade, collects the spans and drawables that decorators give one day cell.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();
    Drawable selection, background;

    DayViewFacade() {}

    public void addSpan(Object span) { spans.add(span); }

    /** Drawn behind the day only while it is selected. */
    public void setSelectionDrawable(Drawable drawable) { selection = drawable; }

    /** Drawn behind the day always. */
    public void setBackgroundDrawable(Drawable drawable) { background = drawable; }
}
