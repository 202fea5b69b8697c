/*
 * Holds one manager record as five strings: idx, position, name, phone and check, each filled by
 * Gson from the JSON key of the same name. Values are stored and returned as given, with no
 * parsing or checks. Numbers and flags therefore stay text, and a field is null when its key is
 * missing from the JSON.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class ManagerData {
    @SerializedName("manager_idx")
    private String manager_idx;
    @SerializedName("manager_position")
    private String manager_position;
    @SerializedName("manager_name")
    private String manager_name;
    @SerializedName("manager_phone")
    private String manager_phone;
    @SerializedName("manager_check")
    private String manager_check;

    /**
     * Builds a record in code from the same five values in that order; it does no checking.
     */
    public ManagerData(String manager_idx, String manager_position, String manager_name, String manager_phone, String manager_check) {
        this.manager_idx = manager_idx;
        this.manager_position = manager_position;
        this.manager_name = manager_name;
        this.manager_phone = manager_phone;
        this.manager_check = manager_check;
    }

    public String getManager_idx() {
        return manager_idx;
    }

    public void setManager_idx(String manager_idx) {
        this.manager_idx = manager_idx;
    }

    public String getManager_position() {
        return manager_position;
    }

    public void setManager_position(String manager_position) {
        this.manager_position = manager_position;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getManager_phone() {
        return manager_phone;
    }

    public void setManager_phone(String manager_phone) {
        this.manager_phone = manager_phone;
    }

    public String getManager_check() {
        return manager_check;
    }

    public void setManager_check(String manager_check) {
        this.manager_check = manager_check;
    }
}
