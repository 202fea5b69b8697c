/*
 * Gson model of the company-list reply: a result status, a count string and the company array read
 * from the "comp_list" key. Both strings default to empty when their keys are absent, while the
 * array stays null in that case.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SosokListData {
    @SerializedName("result")
    private String result = "";

    @SerializedName("may_sosok_cnt")
    private String may_sosok_cnt = "";

    @Expose
    @SerializedName("comp_list")
    private SosokCompData[] sosokCompData;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMay_sosok_cnt() {
        return may_sosok_cnt;
    }

    public void setMay_sosok_cnt(String may_sosok_cnt) {
        this.may_sosok_cnt = may_sosok_cnt;
    }

    public SosokCompData[] getSosokCompData() {
        return sosokCompData;
    }

    public void setSosokCompData(SosokCompData[] sosokCompData) {
        this.sosokCompData = sosokCompData;
    }
}
