/*
 * Gson model of the get_attend_order reply that AttendFragment.get_bach reads: a result flag, the
 * may_sosok_cnt text for the count label, an app_inwon_state copied onto each attend row, plus the
 * attend_list, bach_list and holidays collections. The Strings default to "", but the arrays and
 * the list stay null when their keys are absent; on "success" the fragment reads all three without
 * a null check.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttendOrderListData {

    @SerializedName("result")
    private String result = "";

    @SerializedName("may_sosok_cnt")
    private String may_sosok_cnt = "";

    @SerializedName("app_inwon_state")
    private String app_inwon_state = "";

    @Expose
    @SerializedName("attend_list")
    private AttendCheckData[] attendCheckData;

    @Expose
    @SerializedName("bach_list")
    private AttendOrderData[] attendOrderData;

    @Expose
    @SerializedName("holidays")
    private ArrayList<String> holiday;

    public String getResult() {
        return result;
    }

    public AttendCheckData[] getAttendCheckData() {
        return attendCheckData;
    }

    public void setAttendCheckData(AttendCheckData[] attendCheckData) {
        this.attendCheckData = attendCheckData;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public AttendOrderData[] getAttendOrderData() {
        return attendOrderData;
    }

    public void setAttendOrderData(AttendOrderData[] attendOrderData) {
        this.attendOrderData = attendOrderData;
    }

    public String getMay_sosok_cnt() {
        return may_sosok_cnt;
    }

    public void setMay_sosok_cnt(String may_sosok_cnt) {
        this.may_sosok_cnt = may_sosok_cnt;
    }

    public ArrayList<String> getHoliday() {
        return holiday;
    }

    public void setHoliday(ArrayList<String> holiday) {
        this.holiday = holiday;
    }

    public String getApp_inwon_state() {
        return app_inwon_state;
    }

    public void setApp_inwon_state(String app_inwon_state) {
        this.app_inwon_state = app_inwon_state;
    }
}
