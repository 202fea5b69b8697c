/*
 * Carries a bunya_idx and bunya_name pair, which Gson maps to the JSON keys of the same names.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can be put into an Intent extra or a Bundle.
 */
public class HighBunyaData implements Serializable {

    @SerializedName("bunya_idx")
    private String bunya_idx = "";
    @SerializedName("bunya_name")
    private String bunya_name = "";

    public HighBunyaData(String bunya_idx, String bunya_name) {
        this.bunya_idx = bunya_idx;
        this.bunya_name = bunya_name;
    }

    public String getBunya_idx() {
        return bunya_idx;
    }

    public void setBunya_idx(String bunya_idx) {
        this.bunya_idx = bunya_idx;
    }

    public String getBunya_name() {
        return bunya_name;
    }

    public void setBunya_name(String bunya_name) {
        this.bunya_name = bunya_name;
    }
}
