/*
 * Serializable holder for a bunya_high_idx and bunya_low_idx pair. Gson maps it from the JSON keys
 * named in the annotations, and it can be put into an Intent or Bundle as a Serializable extra.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBunyaData implements Serializable {
    /**
     * The JSON keys are fixed here, so renaming the Java fields does not change the wire format.
     */
    @SerializedName("bunya_high_idx")
    private String bunya_high_idx;

    @SerializedName("bunya_low_idx")
    private String bunya_low_idx;

    public UserBunyaData(String bunya_high_idx, String bunya_low_idx) {
        this.bunya_high_idx = bunya_high_idx;
        this.bunya_low_idx = bunya_low_idx;
    }

    public String getBunya_high_idx() {
        return bunya_high_idx;
    }

    public void setBunya_high_idx(String bunya_high_idx) {
        this.bunya_high_idx = bunya_high_idx;
    }

    public String getBunya_low_idx() {
        return bunya_low_idx;
    }

    public void setBunya_low_idx(String bunya_low_idx) {
        this.bunya_low_idx = bunya_low_idx;
    }
}
