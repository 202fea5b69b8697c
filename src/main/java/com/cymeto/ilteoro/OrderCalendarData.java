/*
 * Gson model for one calendar entry that pairs a sheet_date with its sheet_count, both kept as
 * strings; the constructor also lets code build entries directly.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class OrderCalendarData {
    @SerializedName("sheet_date")
    private String sheet_date;

    @SerializedName("sheet_count")
    private String sheet_count;

    public OrderCalendarData(String sheet_date, String sheet_count) {
        this.sheet_date = sheet_date;
        this.sheet_count = sheet_count;
    }

    public String getSheet_date() {
        return sheet_date;
    }

    public void setSheet_date(String sheet_date) {
        this.sheet_date = sheet_date;
    }

    public String getSheet_count() {
        return sheet_count;
    }

    public void setSheet_count(String sheet_count) {
        this.sheet_count = sheet_count;
    }
}
