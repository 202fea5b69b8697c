package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for chucheon_list: result and the recommended agencies under "comp_list".
 * String fields start as "" (Gson uses the implicit no-arg constructor), so a missing key reads
 * as ""; the array stays null when its key is absent.
 */
public class ChuchunCompListData {
    @SerializedName("result")
    private String result = "";

    @Expose
    @SerializedName("comp_list")
    private ChuchunCompData[] chuchunCompData;

    public String getResult() {
        return result;
    }

    public ChuchunCompData[] getChuchunCompData() {
        return chuchunCompData;
    }
}
