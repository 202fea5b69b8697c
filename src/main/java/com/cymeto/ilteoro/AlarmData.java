/*
 * Holds one alarm row as delivered by the server, with every value kept as a String. Gson fills
 * the fields by the JSON keys in the @SerializedName annotations, and AlarmListData carries an
 * array of these objects. The class is also built by hand: AlarmFragment copies each parsed row
 * into a new AlarmData through the eleven-argument constructor and appends it to the list its
 * adapter shows. The getters and setters only read or replace single fields and check nothing.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class AlarmData {
    @SerializedName("alarm_idx")
    private String alarm_idx;
    @SerializedName("alarm_title")
    private String alarm_title;
    @SerializedName("alarm_type")
    private String alarm_type;
    /**
     * The JSON key "alarm_target_idx" differs from the field name alarm_target, so renaming either
     * side breaks the mapping.
     */
    @SerializedName("alarm_target_idx")
    private String alarm_target;
    @SerializedName("alarm_link_type")
    private String alarm_link_type;
    @SerializedName("alarm_link")
    private String alarm_link;
    @SerializedName("alarm_content")
    private String alarm_content;
    @SerializedName("alarm_regdate")
    private String alarm_regdate;
    @SerializedName("comp_name")
    private String comp_name;
    @SerializedName("comp_addr")
    private String comp_addr;
    @SerializedName("comp_chuchun")
    private String comp_chuchun;

    /**
     * The arguments follow the field order: idx, title, type, target, link type, link, content,
     * regdate, then the three comp_ values. Swapping two String arguments still compiles but
     * stores values in the wrong fields.
     */
    public AlarmData(String alarm_idx, String alarm_title, String alarm_type, String alarm_target, String alarm_link_type, String alarm_link, String alarm_content, String alarm_regdate, String comp_name, String comp_addr, String comp_chuchun) {
        this.alarm_idx = alarm_idx;
        this.alarm_title = alarm_title;
        this.alarm_type = alarm_type;
        this.alarm_target = alarm_target;
        this.alarm_link_type = alarm_link_type;
        this.alarm_link = alarm_link;
        this.alarm_content = alarm_content;
        this.alarm_regdate = alarm_regdate;
        this.comp_name = comp_name;
        this.comp_addr = comp_addr;
        this.comp_chuchun = comp_chuchun;
    }

    public String getAlarm_idx() {
        return alarm_idx;
    }

    public void setAlarm_idx(String alarm_idx) {
        this.alarm_idx = alarm_idx;
    }

    public String getAlarm_title() {
        return alarm_title;
    }

    public void setAlarm_title(String alarm_title) {
        this.alarm_title = alarm_title;
    }

    public String getAlarm_type() {
        return alarm_type;
    }

    public void setAlarm_type(String alarm_type) {
        this.alarm_type = alarm_type;
    }

    public String getAlarm_target() {
        return alarm_target;
    }

    public void setAlarm_target(String alarm_target) {
        this.alarm_target = alarm_target;
    }

    public String getAlarm_link_type() {
        return alarm_link_type;
    }

    public void setAlarm_link_type(String alarm_link_type) {
        this.alarm_link_type = alarm_link_type;
    }

    public String getAlarm_link() {
        return alarm_link;
    }

    public void setAlarm_link(String alarm_link) {
        this.alarm_link = alarm_link;
    }

    public String getAlarm_content() {
        return alarm_content;
    }

    public void setAlarm_content(String alarm_content) {
        this.alarm_content = alarm_content;
    }

    public String getAlarm_regdate() {
        return alarm_regdate;
    }

    public void setAlarm_regdate(String alarm_regdate) {
        this.alarm_regdate = alarm_regdate;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getComp_addr() {
        return comp_addr;
    }

    public void setComp_addr(String comp_addr) {
        this.comp_addr = comp_addr;
    }

    public String getComp_chuchun() {
        return comp_chuchun;
    }

    public void setComp_chuchun(String comp_chuchun) {
        this.comp_chuchun = comp_chuchun;
    }
}
