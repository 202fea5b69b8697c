/*
 * Mutable pair of strings, a date and a day, set together at construction and changed one at a
 * time through setters.
 */
package com.cymeto.ilteoro;

public class CalendarData {

    private String cl_date;
    private String cl_day;

    public CalendarData(String cl_date, String cl_day) {
        this.cl_date = cl_date;
        this.cl_day = cl_day;
    }

    public String getCl_date() {
        return cl_date;
    }

    public void setCl_date(String cl_date) {
        this.cl_date = cl_date;
    }

    public String getCl_day() {
        return cl_day;
    }

    public void setCl_day(String cl_day) {
        this.cl_day = cl_day;
    }
}
