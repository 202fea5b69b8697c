/*
 * Gson model for an attendance response with three string fields, each mapped to the JSON key of
 * the same name.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class GetAttendData {
    /**
     * The fields start as empty strings and the class has a no-argument constructor, so a key
     * absent from the JSON reads as "" rather than null.
     */
    @SerializedName("result")
    private String result = "";
    @SerializedName("account_order_count")
    private String account_order_count = "";
    @SerializedName("worker_attend_state")
    private String worker_attend_state = "";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAccount_order_count() {
        return account_order_count;
    }

    public void setAccount_order_count(String account_order_count) {
        this.account_order_count = account_order_count;
    }

    public String getWorker_attend_state() {
        return worker_attend_state;
    }

    public void setWorker_attend_state(String worker_attend_state) {
        this.worker_attend_state = worker_attend_state;
    }
}
