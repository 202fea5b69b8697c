/*
 * Gson model for one company entry, holding its index, account index, address, name, and two state
 * strings. Each @SerializedName gives the JSON key that the field is read from and written to.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class ChuchunCompData {

    /**
     * Every field is a String, including the index fields, so callers compare and pass them as
     * text.
     */
    @SerializedName("comp_idx")
    private String comp_idx;
    @SerializedName("comp_account_idx")
    private String comp_account_idx;
    @SerializedName("comp_addr")
    private String comp_addr;
    @SerializedName("comp_name")
    private String comp_name;
    @SerializedName("interview_state")
    private String interview_state;
    @SerializedName("worker_apply_state")
    private String worker_apply_state;

    /**
     * Lets code build an entry directly, with the arguments in the same order as the fields.
     */
    public ChuchunCompData(String comp_idx, String comp_account_idx, String comp_addr, String comp_name, String interview_state, String worker_apply_state){
        this.comp_idx = comp_idx;
        this.comp_account_idx = comp_account_idx;
        this.comp_addr = comp_addr;
        this.comp_name = comp_name;
        this.interview_state = interview_state;
        this.worker_apply_state = worker_apply_state;
    }

    public String getComp_idx() {
        return comp_idx;
    }

    public void setComp_idx(String comp_idx) {
        this.comp_idx = comp_idx;
    }

    public String getComp_account_idx() {
        return comp_account_idx;
    }

    public void setComp_account_idx(String comp_account_idx) {
        this.comp_account_idx = comp_account_idx;
    }

    public String getComp_addr() {
        return comp_addr;
    }

    public void setComp_addr(String comp_addr) {
        this.comp_addr = comp_addr;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getInterview_state() {
        return interview_state;
    }

    public void setInterview_state(String interview_state) {
        this.interview_state = interview_state;
    }

    public String getWorker_apply_state() {
        return worker_apply_state;
    }

    public void setWorker_apply_state(String worker_apply_state) {
        this.worker_apply_state = worker_apply_state;
    }
}
