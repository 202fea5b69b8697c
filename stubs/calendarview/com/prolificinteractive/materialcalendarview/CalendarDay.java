// Stand-in for material-calendarview 2.x: CalendarDay, an immutable, serializable day (month is 1-based).
package com.prolificinteractive.materialcalendarview;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

/**
 * Holds year, month (1-based) and day as ints and is Serializable, where the library's CalendarDay
 * is Parcelable and wraps a LocalDate.
 */
public final class CalendarDay implements Serializable {
    private static final long serialVersionUID = 1L;
    private final int year, month, day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay from(LocalDate date) {
        return date == null ? null : new CalendarDay(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    public static CalendarDay from(int year, int month, int day) {
        return from(LocalDate.of(year, month, day));
    }

    public static CalendarDay today() {
        return from(LocalDate.now());
    }

    public LocalDate getDate() { return LocalDate.of(year, month, day); }
    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) return false;
        CalendarDay c = (CalendarDay) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() { return year * 10000 + month * 100 + day; }

    @Override
    public String toString() { return "CalendarDay{" + year + "-" + month + "-" + day + "}"; }
}
