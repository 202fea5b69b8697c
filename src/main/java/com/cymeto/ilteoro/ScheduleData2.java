/*
 * Gson model for a single schedule entry, carrying its state, order index and date as the server
 * sends them, all as strings with no parsing or checks.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class ScheduleData2 {
    @SerializedName("schedule_state")
    private String schedule_state;

    @SerializedName("order_idx")
    private String order_idx;

    @SerializedName("schedule_date")
    private String schedule_date;

    /**
     * Sets all three fields at once; the setters can replace them one at a time afterwards, and
     * nothing here rejects null or empty values.
     */
    public ScheduleData2(String schedule_state, String order_idx, String schedule_date) {
        this.schedule_state = schedule_state;
        this.order_idx = order_idx;
        this.schedule_date = schedule_date;

    }

    public String getSchedule_state() {
        return schedule_state;
    }

    public void setSchedule_state(String schedule_state) {
        this.schedule_state = schedule_state;
    }

    public String getOrder_idx() {
        return order_idx;
    }

    public void setOrder_idx(String order_idx) {
        this.order_idx = order_idx;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

}
