/*
 * Gson model for a server response that carries a result status, single-record fields and an
 * optional order_list array of BachData. Every string field starts as the empty string. Because
 * the class has the implicit no-argument constructor, Gson runs those initializers, so a key
 * absent from the JSON reads as "" rather than null.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BachListData {
    @SerializedName("result")
    private String result="";


    @SerializedName("bach_idx")
    private String bach_idx = "";
    @SerializedName("bach_attend_yn")
    private String bach_attend_yn = "";
    @SerializedName("date")
    private String date = "";
    @SerializedName("site_name")
    private String site_name = "";
    @SerializedName("attend_time")
    private String attend_time = "";
    @SerializedName("finish_time")
    private String finish_time = "";
    @SerializedName("bach_work_rate")
    private String bach_work_rate = "";
    @SerializedName("site_idx")
    private String site_idx = "";
    @SerializedName("work_time")
    private String work_time = "";
    @SerializedName("order_idx")
    private String order_idx = "";


    @Expose
    @SerializedName("order_list")
    private BachData[] bachData;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public BachData[] getBachData() {
        return bachData;
    }

    public void setBachData(BachData[] bachData) {
        this.bachData = bachData;
    }

    public String getBach_idx() {
        return bach_idx;
    }

    public void setBach_idx(String bach_idx) {
        this.bach_idx = bach_idx;
    }

    public String getBach_attend_yn() {
        return bach_attend_yn;
    }

    public void setBach_attend_yn(String bach_attend_yn) {
        this.bach_attend_yn = bach_attend_yn;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getAttend_time() {
        return attend_time;
    }

    public void setAttend_time(String attend_time) {
        this.attend_time = attend_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getBach_work_rate() {
        return bach_work_rate;
    }

    public void setBach_work_rate(String bach_work_rate) {
        this.bach_work_rate = bach_work_rate;
    }

    public String getSite_idx() {
        return site_idx;
    }

    public void setSite_idx(String site_idx) {
        this.site_idx = site_idx;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getOrder_idx() {
        return order_idx;
    }

    public void setOrder_idx(String order_idx) {
        this.order_idx = order_idx;
    }
}
