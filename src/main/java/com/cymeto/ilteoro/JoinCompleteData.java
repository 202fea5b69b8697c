/*
 * Gson model of a join-complete server response. It holds the result string, the new worker id,
 * the affiliation, category and account arrays, a first-state flag and an alarm count, each with a
 * plain getter and setter.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinCompleteData
{
    @SerializedName("result")
    private String result = "";

    /**
     * The JSON key worker_idx is stored under the name user_idx.
     */
    @SerializedName("worker_idx")
    private String user_idx = "";

    @Expose
    @SerializedName("sosok_list")
    private CompData[] sosokData;

    @SerializedName("user_first_state")
    private String user_first_state = "";

    @Expose
    @SerializedName("worker_bunya_list")
    private BunyaData[] worker_bunya_list;

    @Expose
    @SerializedName("account_list")
    private AccountDataList[] accountDataLists;

    /**
     * String fields start as "", so a key missing from the JSON leaves "" rather than null, while
     * missing arrays stay null.
     */
    @SerializedName("alarm_count")
    private String alarm_count = "";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUser_idx() {
        return user_idx;
    }

    public void setUser_idx(String user_idx) {
        this.user_idx = user_idx;
    }

    public CompData[] getSosokData() {
        return sosokData;
    }

    public void setSosokData(CompData[] sosokData) {
        this.sosokData = sosokData;
    }

    public String getUser_first_state() {
        return user_first_state;
    }

    public void setUser_first_state(String user_first_state) {
        this.user_first_state = user_first_state;
    }

    public BunyaData[] getWorker_bunya_list() {
        return worker_bunya_list;
    }

    public void setWorker_bunya_list(BunyaData[] worker_bunya_list) {
        this.worker_bunya_list = worker_bunya_list;
    }

    public AccountDataList[] getAccountDataLists() {
        return accountDataLists;
    }

    public void setAccountDataLists(AccountDataList[] accountDataLists) {
        this.accountDataLists = accountDataLists;
    }

    public String getAlarm_count() {
        return alarm_count;
    }

    public void setAlarm_count(String alarm_count) {
        this.alarm_count = alarm_count;
    }
}
