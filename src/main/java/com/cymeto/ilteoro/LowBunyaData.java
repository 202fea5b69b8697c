/*
 * Holds one bunya record as three strings, an idx, a high idx and a name, which Gson fills from
 * the JSON keys of the same names. It implements Serializable, so a record can be put whole into
 * an Intent extra or a Bundle.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LowBunyaData implements Serializable {
    @SerializedName("bunya_idx")
    private String bunya_idx;
    @SerializedName("bunya_high_idx")
    private String bunya_high_idx;
    @SerializedName("bunya_name")
    private String bunya_name;

    /**
     * Stores the three values as given, with no null or empty check.
     */
    public LowBunyaData(String bunya_idx, String bunya_high_idx, String bunya_name) {
        this.bunya_idx = bunya_idx;
        this.bunya_high_idx = bunya_high_idx;
        this.bunya_name = bunya_name;
    }

    public String getBunya_idx() {
        return bunya_idx;
    }

    public void setBunya_idx(String bunya_idx) {
        this.bunya_idx = bunya_idx;
    }

    public String getBunya_high_idx() {
        return bunya_high_idx;
    }

    public void setBunya_high_idx(String bunya_high_idx) {
        this.bunya_high_idx = bunya_high_idx;
    }

    public String getBunya_name() {
        return bunya_name;
    }

    public void setBunya_name(String bunya_name) {
        this.bunya_name = bunya_name;
    }
}
