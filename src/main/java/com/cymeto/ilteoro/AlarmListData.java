/*
 * Gson model for the alarm-list response. It holds a result string, a total_count string and an
 * array of AlarmData rows, plus comp_idx and comp_gubun. The String fields start as "", so they
 * keep that value when a key is absent. alarm_list has no initializer and stays null in that case.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlarmListData {
    @Expose
    @SerializedName("alarm_list")
    private AlarmData[] alarm_list;
    @SerializedName("result")
    private String result = "";
    @SerializedName("comp_idx")
    private String comp_idx = "";
    @SerializedName("comp_gubun")
    private String comp_gubun = "";
    /**
     * AlarmFragment parses this value with Integer.parseInt, so the server must send digits here.
     */
    @SerializedName("total_count")
    private String total_count = "";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getComp_idx() {
        return comp_idx;
    }

    public void setComp_idx(String comp_idx) {
        this.comp_idx = comp_idx;
    }

    public String getComp_gubun() {
        return comp_gubun;
    }

    public void setComp_gubun(String comp_gubun) {
        this.comp_gubun = comp_gubun;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public AlarmData[] getAlarm_list() {
        return alarm_list;
    }

    public void setAlarm_list(AlarmData[] alarm_list) {
        this.alarm_list = alarm_list;
    }
}
