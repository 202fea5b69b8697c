/*
 * Holds one place entry as Gson reads it from JSON, with each of the nine fields mapped to its
 * snake_case key by @SerializedName and exposed through plain getters and setters. Every value,
 * the coordinates included, is kept as a String, so callers must parse place_lat and place_lon
 * themselves before using them as numbers.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class PositionData {

    @SerializedName("place_type")
    private String place_type;

    @SerializedName("place_idx")
    private String place_idx;

    @SerializedName("place_name")
    private String place_name;

    /**
     * Latitude is stored as text. Nothing here checks that it parses as a number, so a missing or
     * malformed value only shows up where a caller converts it.
     */
    @SerializedName("place_lat")
    private String place_lat;

    @SerializedName("place_lon")
    private String place_lon;

    @SerializedName("place_addr")
    private String place_addr;

    @SerializedName("place_bunya")
    private String place_bunya;

    @SerializedName("place_apply")
    private String place_apply;

    @SerializedName("place_account_idx")
    private String place_account_idx;

    /**
     * Takes the values in the same order the fields are declared. Swapping two adjacent string
     * arguments still compiles, so call sites must follow this order.
     */
    public PositionData(String place_type, String place_idx, String place_name, String place_lat, String place_lon, String place_addr, String place_bunya, String place_apply, String place_account_idx) {
        this.place_type = place_type;
        this.place_idx = place_idx;
        this.place_name = place_name;
        this.place_lat = place_lat;
        this.place_lon = place_lon;
        this.place_addr = place_addr;
        this.place_bunya = place_bunya;
        this.place_apply = place_apply;
        this.place_account_idx = place_account_idx;
    }

    public String getPlace_type() {
        return place_type;
    }

    public void setPlace_type(String place_type) {
        this.place_type = place_type;
    }

    public String getPlace_idx() {
        return place_idx;
    }

    public void setPlace_idx(String place_idx) {
        this.place_idx = place_idx;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public String getPlace_lat() {
        return place_lat;
    }

    public void setPlace_lat(String place_lat) {
        this.place_lat = place_lat;
    }

    public String getPlace_lon() {
        return place_lon;
    }

    public void setPlace_lon(String place_lon) {
        this.place_lon = place_lon;
    }

    public String getPlace_addr() {
        return place_addr;
    }

    public void setPlace_addr(String place_addr) {
        this.place_addr = place_addr;
    }

    public String getPlace_bunya() {
        return place_bunya;
    }

    public void setPlace_bunya(String place_bunya) {
        this.place_bunya = place_bunya;
    }

    public String getPlace_apply() {
        return place_apply;
    }

    public void setPlace_apply(String place_apply) {
        this.place_apply = place_apply;
    }

    public String getPlace_account_idx() {
        return place_account_idx;
    }

    public void setPlace_account_idx(String place_account_idx) {
        this.place_account_idx = place_account_idx;
    }
}
