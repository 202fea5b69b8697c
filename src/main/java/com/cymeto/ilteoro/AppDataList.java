/*
 * Gson model for a response that carries a result string, two arrays of BunyaData, an array of
 * SidoData and an alarm_count string. The String fields start as "" and keep that value when their
 * key is missing. The arrays have no initializer and are null when their key is absent.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppDataList {

    @SerializedName("result")
    private String result = "";

    @Expose
    @SerializedName("bunya_list")
    private BunyaData[] bunya_list;

    /**
     * Uses the same element type as bunya_list, so both JSON arrays must share one row shape.
     */
    @Expose
    @SerializedName("worker_bunya_list")
    private BunyaData[] worker_bunya_list;

    @Expose
    @SerializedName("sido_list")
    private SidoData[] sido_list;

    /**
     * A count delivered as text, like total_count in AlarmListData, and not as a number.
     */
    @SerializedName("alarm_count")
    private String alarm_count = "";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public BunyaData[] getBunya_list() {
        return bunya_list;
    }

    public void setBunya_list(BunyaData[] bunya_list) {
        this.bunya_list = bunya_list;
    }

    public BunyaData[] getWorker_bunya_list() {
        return worker_bunya_list;
    }

    public void setWorker_bunya_list(BunyaData[] worker_bunya_list) {
        this.worker_bunya_list = worker_bunya_list;
    }

    public SidoData[] getSido_list() {
        return sido_list;
    }

    public void setSido_list(SidoData[] sido_list) {
        this.sido_list = sido_list;
    }

    public String getAlarm_count() {
        return alarm_count;
    }

    public void setAlarm_count(String alarm_count) {
        this.alarm_count = alarm_count;
    }
}
