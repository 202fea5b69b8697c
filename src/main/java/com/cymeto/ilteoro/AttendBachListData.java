/*
 * A Gson-mapped, Serializable record for one order: its idx, title, client name, site area and a
 * string selection flag. It also holds the attend entries read from "attend_bach_list" as an
 * array, plus a separate "arr" list of AttendData. Getters and setters read and replace each field
 * directly.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object succeeds only if AttendData is Serializable too, since both
 * attend fields hold AttendData.
 */
public class AttendBachListData implements Serializable {
    @SerializedName("order_idx")
    private String order_idx = "";
    @SerializedName("order_title")
    private String order_title = "";
    @SerializedName("client_name")
    private String client_name = "";
    @SerializedName("site_area")
    private String site_area = "";
    @SerializedName("is_selected")
    private String is_selected = "";

    /**
     * Stays null when the JSON has no "attend_bach_list" key, so readers must check before taking
     * its length.
     */
    @SerializedName("attend_bach_list")
    private AttendData[] attendData;

    /**
     * getArr returns this same list object, so callers that add to it change this record.
     */
    @SerializedName("arr")
    private ArrayList<AttendData> arr = new ArrayList<>();

    /**
     * The parameter order differs from the field order: attendData comes before is_selected.
     * Callers must follow the parameter order. Every field is overwritten here, including the
     * inline defaults.
     */
    public AttendBachListData(String order_idx, String order_title, String client_name, String site_area, AttendData[] attendData, String is_selected, ArrayList<AttendData> arr) {
        this.order_idx = order_idx;
        this.order_title = order_title;
        this.client_name = client_name;
        this.site_area = site_area;
        this.attendData = attendData;
        this.is_selected = is_selected;
        this.arr = arr;
    }

    public String getOrder_idx() {
        return order_idx;
    }

    public void setOrder_idx(String order_idx) {
        this.order_idx = order_idx;
    }

    public String getOrder_title() {
        return order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getSite_area() {
        return site_area;
    }

    public void setSite_area(String site_area) {
        this.site_area = site_area;
    }

    public AttendData[] getAttendData() {
        return attendData;
    }

    public void setAttendData(AttendData[] attendData) {
        this.attendData = attendData;
    }

    public String getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }

    public ArrayList<AttendData> getArr() {
        return arr;
    }

    public void setArr(ArrayList<AttendData> arr) {
        this.arr = arr;
    }
}
