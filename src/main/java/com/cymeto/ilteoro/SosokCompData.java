/*
 * Gson model for one company row in SosokCompAdapter. Each field is filled from the JSON key in
 * its @SerializedName, and every value, including coordinates, codes and hours, is kept as a
 * String. The adapter picks a row section from item_type and finds an item to remove by identity,
 * since equals is not overridden here.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class SosokCompData {
    @SerializedName("comp_idx")
    private String comp_idx;

    @SerializedName("comp_name")
    private String comp_name;

    /**
     * Short address used by sections "0" to "2", while section "3" shows comp_addr instead. An
     * empty value hides the address line, but only in section "0".
     */
    @SerializedName("comp_summary_addr")
    private String comp_summary_addr;

    @SerializedName("comp_addr")
    private String comp_addr;

    @SerializedName("comp_ceo")
    private String comp_ceo;

    @SerializedName("comp_bunya")
    private String comp_bunya;

    /**
     * Stored as text and passed to LocationActivity unchanged. An empty lat or lon hides the
     * location icon in section "1".
     */
    @SerializedName("comp_lat")
    private String comp_lat;

    @SerializedName("comp_lon")
    private String comp_lon;

    @SerializedName("comp_tel")
    private String comp_tel;

    /**
     * A code, "0", "1", "2" or "3", that selects which of the four row sections the adapter shows.
     */
    @SerializedName("item_type")
    private String item_type;

    /**
     * Shown as-is in section "2".
     */
    @SerializedName("remain_hour")
    private String remain_hour;

    /**
     * Eleven String parameters in a fixed order, so swapping two arguments still compiles. Gson
     * fills fields by key, and a key missing from the JSON leaves its field null.
     */
    public SosokCompData(String comp_idx, String comp_name, String comp_summary_addr, String comp_addr, String comp_ceo
                            , String comp_bunya, String comp_lat, String comp_lon, String comp_tel, String item_type, String remain_hour){
        this.comp_idx = comp_idx;
        this.comp_name = comp_name;
        this.comp_summary_addr = comp_summary_addr;
        this.comp_addr = comp_addr;
        this.comp_ceo = comp_ceo;
        this.comp_bunya = comp_bunya;
        this.comp_lat = comp_lat;
        this.comp_lon = comp_lon;
        this.comp_tel = comp_tel;
        this.item_type = item_type;
        this.remain_hour = remain_hour;
    }

    public String getComp_idx() {
        return comp_idx;
    }

    public void setComp_idx(String comp_idx) {
        this.comp_idx = comp_idx;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getComp_summary_addr() {
        return comp_summary_addr;
    }

    public void setComp_summary_addr(String comp_summary_addr) {
        this.comp_summary_addr = comp_summary_addr;
    }

    public String getComp_addr() {
        return comp_addr;
    }

    public void setComp_addr(String comp_addr) {
        this.comp_addr = comp_addr;
    }

    public String getComp_ceo() {
        return comp_ceo;
    }

    public void setComp_ceo(String comp_ceo) {
        this.comp_ceo = comp_ceo;
    }

    public String getComp_bunya() {
        return comp_bunya;
    }

    public void setComp_bunya(String comp_bunya) {
        this.comp_bunya = comp_bunya;
    }

    public String getComp_lat() {
        return comp_lat;
    }

    public void setComp_lat(String comp_lat) {
        this.comp_lat = comp_lat;
    }

    public String getComp_lon() {
        return comp_lon;
    }

    public void setComp_lon(String comp_lon) {
        this.comp_lon = comp_lon;
    }

    public String getComp_tel() {
        return comp_tel;
    }

    public void setComp_tel(String comp_tel) {
        this.comp_tel = comp_tel;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getRemain_hour() {
        return remain_hour;
    }

    public void setRemain_hour(String remain_hour) {
        this.remain_hour = remain_hour;
    }
}
