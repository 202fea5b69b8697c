package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for may_sosok_list: result and the agencies under "comp_list" (the key
 * SosokListData uses for its agency rows).
 * String fields start as "" (Gson uses the implicit no-arg constructor), so a missing key reads
 * as ""; the array stays null when its key is absent.
 */
public class MayCompListData {
    @SerializedName("result")
    private String result = "";

    @Expose
    @SerializedName("comp_list")
    private MayCompData[] mayCompData;

    public String getResult() {
        return result;
    }

    public MayCompData[] getMayCompData() {
        return mayCompData;
    }
}
