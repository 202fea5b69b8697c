/*
 * Holds one row of data that Gson fills from JSON, with each field bound by @SerializedName to a
 * key spelled exactly like the field. Every value, including counts such as order_count, is kept
 * as a String, so callers must parse numbers themselves. Objects come either from the ten-argument
 * constructor or from Gson, and nothing is validated or derived between fields.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike AttendData this class does not implement Serializable, so it cannot be put into an Intent
 * as a Serializable extra as it stands.
 */
public class AttendCheckData {

    /**
     * The annotation value is the JSON key, so renaming the Java field is harmless but changing
     * the string breaks mapping from the server payload.
     */
    @SerializedName("comp_idx")
    private String comp_idx;

    @SerializedName("account_idx")
    private String account_idx;

    @SerializedName("comp_name")
    private String comp_name;

    @SerializedName("comp_sido")
    private String comp_sido;

    @SerializedName("comp_gugun")
    private String comp_gugun;

    @SerializedName("attend_state")
    private String attend_state;

    @SerializedName("select_date")
    private String select_date;

    @SerializedName("order_count")
    private String order_count;

    @SerializedName("order_inwon")
    private String order_inwon;

    @SerializedName("app_inwon_state")
    private String app_inwon_state;

    /**
     * All ten parameters are Strings, so passing them in the wrong order still compiles and
     * silently swaps values. Gson does not call this constructor when it deserializes, because
     * there is no no-argument constructor, so any logic added here would not run for parsed
     * objects.
     */
    public AttendCheckData(String comp_idx, String account_idx, String comp_name, String comp_sido, String comp_gugun, String attend_state, String select_date, String order_count, String order_inwon, String app_inwon_state) {
        this.comp_idx = comp_idx;
        this.account_idx = account_idx;
        this.comp_name = comp_name;
        this.comp_sido = comp_sido;
        this.comp_gugun = comp_gugun;
        this.attend_state = attend_state;
        this.select_date = select_date;
        this.order_count = order_count;
        this.order_inwon = order_inwon;
        this.app_inwon_state = app_inwon_state;
    }

    public String getComp_idx() {
        return comp_idx;
    }

    public void setComp_idx(String comp_idx) {
        this.comp_idx = comp_idx;
    }

    public String getAccount_idx() {
        return account_idx;
    }

    public void setAccount_idx(String account_idx) {
        this.account_idx = account_idx;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getComp_sido() {
        return comp_sido;
    }

    public void setComp_sido(String comp_sido) {
        this.comp_sido = comp_sido;
    }

    public String getComp_gugun() {
        return comp_gugun;
    }

    public void setComp_gugun(String comp_gugun) {
        this.comp_gugun = comp_gugun;
    }

    public String getAttend_state() {
        return attend_state;
    }

    public void setAttend_state(String attend_state) {
        this.attend_state = attend_state;
    }

    public String getSelect_date() {
        return select_date;
    }

    public void setSelect_date(String select_date) {
        this.select_date = select_date;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getOrder_inwon() {
        return order_inwon;
    }

    public void setOrder_inwon(String order_inwon) {
        this.order_inwon = order_inwon;
    }

    public String getApp_inwon_state() {
        return app_inwon_state;
    }

    public void setApp_inwon_state(String app_inwon_state) {
        this.app_inwon_state = app_inwon_state;
    }
}
