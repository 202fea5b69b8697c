package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope returned by get_schedule (not called by the app): result and the schedule
 * rows under "schedule_list".
 */
public class ScheduleListData2 {
    @SerializedName("result")
    private String result = "";

    @Expose
    @SerializedName("schedule_list")
    private ScheduleData2[] scheduleData;

    public String getResult() {
        return result;
    }

    public ScheduleData2[] getScheduleData() {
        return scheduleData;
    }
}
