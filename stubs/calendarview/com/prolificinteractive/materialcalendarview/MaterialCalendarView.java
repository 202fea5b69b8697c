// Stand-in for material-calendarview 2.x: MaterialCalendarView, a title bar with previous/next arrows, a day-of-week
// header and a grid of day cells (one week or one month). Each cell is a TextView tagged with its CalendarDay, decorated
// by the decorators; tapping it selects the day; the arrows or a sideways swipe page by a week or a month.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

/**
 * Rebuilds the title, header and day cells from its fields after each change, so most setters end
 * with rebuild(). Paging moves current by a week or a month from the first day of the shown page.
 * Unlike the library's view pager, it keeps no pages around, and each day is a plain TextView
 * tagged with its CalendarDay.
 */
public class MaterialCalendarView extends LinearLayout {
    private final LinearLayout topbar, weekHeader, grid;
    private final TextView title;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final State state = new State();
    private CalendarDay selected;
    private LocalDate current = LocalDate.now();
    /**
     * Starts on Sunday unless changed through state(), where the library starts on the first day
     * of the week for the default locale.
     */
    private DayOfWeek firstDayOfWeek = DayOfWeek.SUNDAY;
    private CalendarMode mode = CalendarMode.MONTHS;
    /**
     * The gray default selection color stands where the library takes the theme's accent color.
     */
    private int tileHeightDp = 44, selectionColor = Color.GRAY, dateAppearance, headerAppearance;
    /**
     * Gives a fixed Korean year-and-month title, where the library's default formats the month
     * name and year for the locale.
     */
    private TitleFormatter titleFormatter = day -> day.getYear() + "년 " + day.getMonth() + "월";
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;
    private final GestureDetector swipe;
    private boolean swiped;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        // The attributes go to LinearLayout only, and none of the library's mcv_ XML attributes is
        // read.
        super(context, attrs);
        setOrientation(VERTICAL);
        topbar = new LinearLayout(context);
        topbar.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        topbar.addView(arrow("<", "previous", -1));
        topbar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        topbar.addView(arrow(">", "next", 1));
        weekHeader = new LinearLayout(context);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(topbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < px(40) || Math.abs(velocityX) < Math.abs(velocityY))
                    return false;
                swiped = true;
                page(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
        rebuild();
    }

    /** A sideways swipe over the days pages, as the library's pager does; taps still reach the days. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) swiped = false;
        swipe.onTouchEvent(event);
        return swiped;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down event has always been through onInterceptTouchEvent first, so it reaches the detector once.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) swipe.onTouchEvent(event);
        return true;
    }

    private TextView arrow(String text, String description, int direction) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextSize(18);
        t.setContentDescription(description);
        int p = px(12);
        t.setPadding(p, p / 2, p, p / 2);
        t.setOnClickListener(v -> page(direction));
        return t;
    }

    private void page(int direction) {
        current = mode == CalendarMode.WEEKS ? pageStart().plusWeeks(direction) : pageStart().plusMonths(direction);
        rebuild();
        if (monthListener != null) monthListener.onMonthChanged(this, CalendarDay.from(current));
    }

    private LocalDate weekStart(LocalDate d) {
        return d.minusDays((d.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7);
    }

    private LocalDate pageStart() {
        return mode == CalendarMode.WEEKS ? weekStart(current) : current.withDayOfMonth(1);
    }

    private int px(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private Drawable copy(Drawable d) {
        Drawable.ConstantState cs = d.getConstantState();
        return cs == null ? d : cs.newDrawable(getResources()).mutate();
    }

    /** Builds the title, the day-of-week header and the day cells again from the current state. */
    private void rebuild() {
        LocalDate start = pageStart();
        title.setText(titleFormatter.format(CalendarDay.from(start)));
        if (headerAppearance != 0) TextViewCompat.setTextAppearance(title, headerAppearance);
        weekHeader.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView t = new TextView(getContext());
            t.setText(firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            t.setGravity(Gravity.CENTER);
            weekHeader.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        grid.removeAllViews();
        LocalDate first = weekStart(start);
        // Builds only the weeks the month touches, where the library's month page has six weeks. A
        // 30-day month whose first day falls three cells after the week start gives (3 + 30 + 6) /
        // 7 = 5 rows.
        int rows = mode == CalendarMode.WEEKS ? 1
                : ((int) (start.toEpochDay() - first.toEpochDay()) + start.lengthOfMonth() + 6) / 7;
        int size = px(tileHeightDp);
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < 7; c++) {
                LocalDate d = first.plusDays(r * 7 + c);
                FrameLayout slot = new FrameLayout(getContext());
                if (mode == CalendarMode.WEEKS || d.getMonth() == start.getMonth()) {
                    slot.addView(cell(CalendarDay.from(d)), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
                }
                row.addView(slot, new LayoutParams(0, size, 1));
            }
            grid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        }
    }

    private TextView cell(CalendarDay day) {
        TextView t = new TextView(getContext());
        t.setTag(day);
        t.setGravity(Gravity.CENTER);
        if (dateAppearance != 0) TextViewCompat.setTextAppearance(t, dateAppearance);
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator d : new ArrayList<>(decorators)) if (d.shouldDecorate(day)) d.decorate(facade);
        SpannableString text = new SpannableString(String.valueOf(day.getDay()));
        for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        t.setText(text);
        boolean isSelected = day.equals(selected);
        t.setSelected(isSelected);
        Drawable selection = null;
        if (isSelected && facade.selection != null) selection = copy(facade.selection);
        else if (isSelected) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(selectionColor);
            selection = circle;
        }
        Drawable background = facade.background == null ? null : copy(facade.background);
        t.setBackground(background == null ? selection : selection == null ? background
                : new LayerDrawable(new Drawable[]{background, selection}));
        t.setOnClickListener(v -> {
            selected = day;
            rebuild();
            if (dateListener != null) dateListener.onDateSelected(this, day, true);
        });
        return t;
    }

    public void setSelectedDate(LocalDate date) {
        selected = CalendarDay.from(date);
        rebuild();
    }

    /** The selected day, or null when none is. */
    public CalendarDay getSelectedDate() { return selected; }

    /** Shows the page (week or month) holding the date; a change of page is told, as the library's pager does. */
    public void setCurrentDate(LocalDate date) {
        if (date == null) return;
        LocalDate before = pageStart();
        current = date;
        rebuild();
        if (!pageStart().equals(before) && monthListener != null) monthListener.onMonthChanged(this, CalendarDay.from(pageStart()));
    }

    /** The first day of the page shown. */
    public CalendarDay getCurrentDate() { return CalendarDay.from(pageStart()); }

    public void addDecorators(DayViewDecorator... added) {
        decorators.addAll(Arrays.asList(added));
        rebuild();
    }

    public void removeDecorator(DayViewDecorator decorator) {
        decorators.remove(decorator);
        rebuild();
    }

    public void removeDecorators() {
        decorators.clear();
        rebuild();
    }

    public void invalidateDecorators() { rebuild(); }

    public void setTopbarVisible(boolean visible) { topbar.setVisibility(visible ? VISIBLE : GONE); }

    public void setTileHeightDp(int dp) {
        tileHeightDp = dp;
        rebuild();
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        rebuild();
    }

    public void setDateTextAppearance(int resId) {
        dateAppearance = resId;
        rebuild();
    }

    public void setHeaderTextAppearance(int resId) {
        headerAppearance = resId;
        rebuild();
    }

    public void setTitleFormatter(TitleFormatter formatter) {
        if (formatter != null) titleFormatter = formatter;
        rebuild();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) { dateListener = listener; }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) { monthListener = listener; }

    public State state() { return state; }

    /** The display settings; edit() starts a change that takes effect on commit(). */
    public class State {
        public StateBuilder edit() { return new StateBuilder(); }
    }

    /**
     * Carries only the first day of the week and the mode, where the library's builder also sets
     * minimum and maximum dates, which this view does not have.
     */
    public class StateBuilder {
        private DayOfWeek first = firstDayOfWeek;
        private CalendarMode newMode = mode;

        public StateBuilder setFirstDayOfWeek(DayOfWeek day) {
            first = day;
            return this;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode calendarMode) {
            newMode = calendarMode;
            return this;
        }

        public void commit() {
            firstDayOfWeek = first;
            mode = newMode;
            rebuild();
        }
    }
}
