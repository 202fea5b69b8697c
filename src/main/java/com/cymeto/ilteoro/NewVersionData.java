/*
 * Gson model for a version-check response holding the result, android and update_required strings.
 * Each field starts as "", so a key missing from the JSON leaves that field empty rather than
 * null.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class NewVersionData {
    @SerializedName("result")
    private String result = "";

    @SerializedName("android")
    private String android = "";

    @SerializedName("update_required")
    private String update_required = "";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getUpdate_required() {
        return update_required;
    }

    public void setUpdate_required(String update_required) {
        this.update_required = update_required;
    }
}
