/*
 * Gson model for one schedule date and the array of CompData entries that the reply lists under
 * comp_list for it.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleData {
    @SerializedName("date")
    private String date;

    @SerializedName("comp_list")
    @Expose
    private CompData[] compData;

    public ScheduleData(String date, CompData[] compData) {
        this.date = date;
        this.compData = compData;

    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public CompData[] getCompData() {
        return compData;
    }

    public void setCompData(CompData[] compData) {
        this.compData = compData;
    }
}
