/*
 * Pairs bunya_idx and bunya_name with a checked value stored as a string rather than a boolean.
 * Gson maps each field to the JSON key of the same name.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class HighBunyaCheckData {
    @SerializedName("bunya_idx")
    private String bunya_idx = "";
    @SerializedName("bunya_name")
    private String bunya_name = "";
    @SerializedName("checked")
    private String checked = "";

    /**
     * The constructor sets all three values, and the setters let the checked state be changed
     * later in place.
     */
    public HighBunyaCheckData(String bunya_idx, String bunya_name, String checked) {
        this.bunya_idx = bunya_idx;
        this.bunya_name = bunya_name;
        this.checked = checked;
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

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }
}
