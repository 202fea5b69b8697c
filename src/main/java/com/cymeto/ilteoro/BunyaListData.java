/*
 * Gson target for a server reply: a result string plus four arrays mapped from the JSON keys
 * high_list, high_list2, low_list and user_list, each read and replaced through plain getters and
 * setters. Arrays whose keys are absent from the JSON stay null, so callers must check them before
 * iterating.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BunyaListData {
    @SerializedName("result")
    private String result ="";

    @Expose
    @SerializedName("high_list")
    private HighBunyaData[] highBunyaData;

    /**
     * high_list2 maps to a different element type, HighBunyaCheckData, than high_list does.
     */
    @Expose
    @SerializedName("high_list2")
    private HighBunyaCheckData[] highBunyaData2;

    @Expose
    @SerializedName("low_list")
    private LowBunyaData[] lowBunyaData;

    @Expose
    @SerializedName("user_list")
    private UserBunyaData[] userBunyaData;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public HighBunyaData[] getHighBunyaData() {
        return highBunyaData;
    }

    public void setHighBunyaData(HighBunyaData[] highBunyaData) {
        this.highBunyaData = highBunyaData;
    }

    public LowBunyaData[] getLowBunyaData() {
        return lowBunyaData;
    }

    public void setLowBunyaData(LowBunyaData[] lowBunyaData) {
        this.lowBunyaData = lowBunyaData;
    }

    public UserBunyaData[] getUserBunyaData() {
        return userBunyaData;
    }

    public void setUserBunyaData(UserBunyaData[] userBunyaData) {
        this.userBunyaData = userBunyaData;
    }


    public HighBunyaCheckData[] getHighBunyaData2() {
        return highBunyaData2;
    }

    public void setHighBunyaData2(HighBunyaCheckData[] highBunyaData2) {
        this.highBunyaData2 = highBunyaData2;
    }
}
