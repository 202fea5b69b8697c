/*
 * Gson model of a JSON reply made of a result string, a total_inwon count, a bach_attend_date and
 * an attend_list array of AttendBachListData. The String fields start as "", so a key missing from
 * the JSON leaves "" rather than null, while a missing attend_list leaves the array null.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class AttendListData {

    @SerializedName("result")
    private String result = "";

    @SerializedName("total_inwon")
    private String total_inwon = "";

    @SerializedName("bach_attend_date")
    private String bach_attend_date = "";

    @SerializedName("attend_list")
    private AttendBachListData[] attendBachListData;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTotal_inwon() {
        return total_inwon;
    }

    public void setTotal_inwon(String total_inwon) {
        this.total_inwon = total_inwon;
    }

    public String getBach_attend_date() {
        return bach_attend_date;
    }

    public void setBach_attend_date(String bach_attend_date) {
        this.bach_attend_date = bach_attend_date;
    }

    public AttendBachListData[] getAttendBachListData() {
        return attendBachListData;
    }

    public void setAttendBachListData(AttendBachListData[] attendBachListData) {
        this.attendBachListData = attendBachListData;
    }
}
