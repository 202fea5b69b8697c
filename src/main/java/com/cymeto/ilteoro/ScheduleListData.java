package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope returned by confirm_attend and update_schedule (neither is called by the app):
 * result and the days under "schedule_list".
 */
public class ScheduleListData {
    @SerializedName("result")
    private String result = "";

    @Expose
    @SerializedName("schedule_list")
    private ScheduleData[] scheduleData;

    public String getResult() {
        return result;
    }

    public ScheduleData[] getScheduleData() {
        return scheduleData;
    }
}
