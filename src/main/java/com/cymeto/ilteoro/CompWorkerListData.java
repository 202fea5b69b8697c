/*
 * Holds a worker list response mapped by Gson: a result string, two count strings defaulting to
 * "", and the worker_list array whose entries become CompWorkerData objects.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompWorkerListData {

    @SerializedName("result")
    private String result = "";

    @SerializedName("apply_count")
    private String apply_count = "";

    @SerializedName("total_count")
    private String total_count = "";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getApply_count() {
        return apply_count;
    }

    public void setApply_count(String apply_count) {
        this.apply_count = apply_count;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    /**
     * There is no default, so getWorkerData returns null rather than an empty array when
     * worker_list is missing; check before looping.
     */
    @Expose
    @SerializedName("worker_list")
    private CompWorkerData[] workerData;

    public CompWorkerData[] getWorkerData() {
        return workerData;
    }

    public void setWorkerData(CompWorkerData[] workerData) {
        this.workerData = workerData;
    }
}
