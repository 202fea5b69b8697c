/*
 * Holds one district: its name plus its latitude and longitude, kept as strings, with Gson key
 * names matching the field names.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class GugunData {
    @SerializedName("gugun_name")
    private String gugun_name = "";
    @SerializedName("gugun_lat")
    private String gugun_lat = "";
    @SerializedName("gugun_lon")
    private String gugun_lon = "";

    /**
     * All three values are set here. GugunAllListAdapter passes lat and lon to its click listener
     * unchanged.
     */
    public GugunData(String gugun_name, String gugun_lat, String gugun_lon) {
        this.gugun_name = gugun_name;
        this.gugun_lat = gugun_lat;
        this.gugun_lon = gugun_lon;
    }

    public String getGugun_name() {
        return gugun_name;
    }

    public void setGugun_name(String gugun_name) {
        this.gugun_name = gugun_name;
    }

    public String getGugun_lat() {
        return gugun_lat;
    }

    public void setGugun_lat(String gugun_lat) {
        this.gugun_lat = gugun_lat;
    }

    public String getGugun_lon() {
        return gugun_lon;
    }

    public void setGugun_lon(String gugun_lon) {
        this.gugun_lon = gugun_lon;
    }
}
