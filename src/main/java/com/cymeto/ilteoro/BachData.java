/*
 * Gson model for one entry of the order_list array; each field is filled from the JSON key of the
 * same name and kept as the string the server sent. A key missing from the JSON leaves its field
 * null, since no field has an initializer.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class BachData {
    @SerializedName("order_idx")
    private String order_idx;
    @SerializedName("comp_name")
    private String comp_name;
    @SerializedName("site_name")
    private String site_name;
    @SerializedName("bach_date")
    private String bach_date;
    @SerializedName("inwon")
    private String inwon;
    @SerializedName("mojip_state")
    private String mojip_state;

    /**
     * For building an entry in code; Gson never uses a constructor with parameters when parsing.
     */
    public BachData(String order_idx, String comp_name, String site_name, String bach_date, String inwon, String mojip_state) {
        this.order_idx = order_idx;
        this.comp_name = comp_name;
        this.site_name = site_name;
        this.bach_date = bach_date;
        this.inwon = inwon;
        this.mojip_state = mojip_state;
    }

    public String getOrder_idx() {
        return order_idx;
    }

    public void setOrder_idx(String order_idx) {
        this.order_idx = order_idx;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getBach_date() {
        return bach_date;
    }

    public void setBach_date(String bach_date) {
        this.bach_date = bach_date;
    }

    public String getInwon() {
        return inwon;
    }

    public void setInwon(String inwon) {
        this.inwon = inwon;
    }

    public String getMojip_state() {
        return mojip_state;
    }

    public void setMojip_state(String mojip_state) {
        this.mojip_state = mojip_state;
    }
}
