/*
 * Holds the values of one worker entry as Strings mapped from JSON by Gson through @SerializedName
 * keys that match the field names. Because it implements Serializable, instances can also be
 * carried between screens in an Intent or Bundle.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing fields changes it for any stored serialized copy.
 */
public class AttendData implements Serializable {

    @SerializedName("worker_idx")
    private String worker_idx;

    @SerializedName("user_image")
    private String user_image;

    @SerializedName("worker_name")
    private String worker_name;

    @SerializedName("user_age_gender")
    private String user_age_gender;

    @SerializedName("user_id_num")
    private String user_id_num;

    @SerializedName("user_addr")
    private String user_addr;

    /**
     * Kept as raw text with no format check, so any date parsing is left to whoever reads it.
     */
    @SerializedName("bach_attend_date")
    private String bach_attend_date;

    @SerializedName("bach_idx")
    private String bach_idx;

    /**
     * Stored as a String even if it holds a number, so arithmetic needs an explicit parse by the
     * caller.
     */
    @SerializedName("bach_work_rate")
    private String bach_work_rate;

    /**
     * Nine String parameters in a fixed order; as with AttendCheckData, a swapped argument
     * compiles without error, and Gson bypasses this constructor when building objects from JSON.
     */
    public AttendData(String worker_idx, String user_image, String worker_name, String user_age_gender, String user_id_num, String user_addr, String bach_attend_date, String bach_idx, String bach_work_rate) {
        this.worker_idx = worker_idx;
        this.user_image = user_image;
        this.worker_name = worker_name;
        this.user_age_gender = user_age_gender;
        this.user_id_num = user_id_num;
        this.user_addr = user_addr;
        this.bach_attend_date = bach_attend_date;
        this.bach_idx = bach_idx;
        this.bach_work_rate = bach_work_rate;
    }

    public String getWorker_idx() {
        return worker_idx;
    }

    public void setWorker_idx(String worker_idx) {
        this.worker_idx = worker_idx;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getWorker_name() {
        return worker_name;
    }

    public void setWorker_name(String worker_name) {
        this.worker_name = worker_name;
    }

    public String getUser_age_gender() {
        return user_age_gender;
    }

    public void setUser_age_gender(String user_age_gender) {
        this.user_age_gender = user_age_gender;
    }

    public String getUser_id_num() {
        return user_id_num;
    }

    public void setUser_id_num(String user_id_num) {
        this.user_id_num = user_id_num;
    }

    public String getUser_addr() {
        return user_addr;
    }

    public void setUser_addr(String user_addr) {
        this.user_addr = user_addr;
    }

    public String getBach_attend_date() {
        return bach_attend_date;
    }

    public void setBach_attend_date(String bach_attend_date) {
        this.bach_attend_date = bach_attend_date;
    }

    public String getBach_idx() {
        return bach_idx;
    }

    public void setBach_idx(String bach_idx) {
        this.bach_idx = bach_idx;
    }

    public String getBach_work_rate() {
        return bach_work_rate;
    }

    public void setBach_work_rate(String bach_work_rate) {
        this.bach_work_rate = bach_work_rate;
    }
}
