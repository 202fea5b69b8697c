/*
 * Wraps a place-list response: a result code, a match state, and two arrays of PositionData read
 * from the place_list and place_list2 keys.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PositionListData {

    /**
     * Both strings start as empty text, so when the JSON omits them the getters return "" rather
     * than null. The arrays have no default and stay null when absent.
     */
    @SerializedName("result")
    private String result = "";

    @SerializedName("match_state")
    private String match_state = "";

    @Expose
    @SerializedName("place_list")
    private PositionData[] positionData;

    @Expose
    @SerializedName("place_list2")
    private PositionData[] positionData2;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public PositionData[] getPositionData() {
        return positionData;
    }

    public void setPositionData(PositionData[] positionData) {
        this.positionData = positionData;
    }

    public PositionData[] getPositionData2() {
        return positionData2;
    }

    public void setPositionData2(PositionData[] positionData2) {
        this.positionData2 = positionData2;
    }

    public String getMatch_state() {
        return match_state;
    }

    public void setMatch_state(String match_state) {
        this.match_state = match_state;
    }
}
