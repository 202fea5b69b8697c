/*
 * Holds one worker entry, either mapped from JSON by Gson through the @SerializedName keys or
 * built directly through the all-fields constructor. Every field is a String with no default,
 * including values that look numeric or flag-like such as user_age, worker_like and user_ins_yn,
 * so callers do any parsing or comparison themselves. The getters and setters read and write the
 * fields without checks.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class CompWorkerData {

    /**
     * This field has no initializer, so a missing worker_idx key leaves null here, unlike the ""
     * defaults in CompListData and CompWorkerListData.
     */
    @SerializedName("worker_idx")
    private String worker_idx;

    @SerializedName("user_idx")
    private String user_idx;

    @SerializedName("user_name")
    private String user_name;

    @SerializedName("worker_name")
    private String worker_name;

    /**
     * user_age is text, so comparing or sorting ages needs parsing, and Integer.parseInt throws on
     * a null or non-numeric value.
     */
    @SerializedName("user_age")
    private String user_age;

    @SerializedName("user_image")
    private String user_image;

    @SerializedName("worker_like")
    private String worker_like;

    @SerializedName("user_addr")
    private String user_addr;

    @SerializedName("user_id_num")
    private String user_id_num;

    @SerializedName("worker_memo")
    private String worker_memo;

    @SerializedName("worker_hide")
    private String worker_hide;

    /**
     * worker_state, worker_hide and worker_position hold the server's raw strings. No set of
     * allowed values is enforced here, so callers compare against whatever the server sends.
     */
    @SerializedName("worker_state")
    private String worker_state;

    @SerializedName("worker_position")
    private String worker_position;

    /**
     * Like the other _idx fields, blacklist_idx is kept as text and is null when its key is
     * missing.
     */
    @SerializedName("blacklist_idx")
    private String blacklist_idx;

    @SerializedName("user_ins_yn")
    private String user_ins_yn;

    /**
     * The class has no no-arg constructor, so Gson normally allocates instances without running
     * this one, and the values come only from the JSON keys. All fifteen parameters are Strings in
     * field order, so a call with two arguments swapped still compiles and silently stores each
     * value in the other's field.
     */
    public CompWorkerData(String worker_idx, String user_idx, String user_name, String worker_name, String user_age, String user_image, String worker_like, String user_addr, String user_id_num, String worker_memo, String worker_hide, String worker_state, String worker_position, String blacklist_idx, String user_ins_yn) {
        this.worker_idx = worker_idx;
        this.user_idx = user_idx;
        this.user_name = user_name;
        this.worker_name = worker_name;
        this.user_age = user_age;
        this.user_image = user_image;
        this.worker_like = worker_like;
        this.user_addr = user_addr;
        this.user_id_num = user_id_num;
        this.worker_memo = worker_memo;
        this.worker_hide = worker_hide;
        this.worker_state = worker_state;
        this.worker_position = worker_position;
        this.blacklist_idx = blacklist_idx;
        this.user_ins_yn = user_ins_yn;
    }

    public String getWorker_idx() {
        return worker_idx;
    }

    public void setWorker_idx(String worker_idx) {
        this.worker_idx = worker_idx;
    }

    public String getUser_idx() {
        return user_idx;
    }

    public void setUser_idx(String user_idx) {
        this.user_idx = user_idx;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getWorker_name() {
        return worker_name;
    }

    public void setWorker_name(String worker_name) {
        this.worker_name = worker_name;
    }

    public String getUser_age() {
        return user_age;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getWorker_like() {
        return worker_like;
    }

    public void setWorker_like(String worker_like) {
        this.worker_like = worker_like;
    }

    public String getUser_addr() {
        return user_addr;
    }

    public void setUser_addr(String user_addr) {
        this.user_addr = user_addr;
    }

    public String getUser_id_num() {
        return user_id_num;
    }

    public void setUser_id_num(String user_id_num) {
        this.user_id_num = user_id_num;
    }

    public String getWorker_memo() {
        return worker_memo;
    }

    public void setWorker_memo(String worker_memo) {
        this.worker_memo = worker_memo;
    }

    public String getWorker_hide() {
        return worker_hide;
    }

    public void setWorker_hide(String worker_hide) {
        this.worker_hide = worker_hide;
    }

    public String getWorker_state() {
        return worker_state;
    }

    public void setWorker_state(String worker_state) {
        this.worker_state = worker_state;
    }

    public String getWorker_position() {
        return worker_position;
    }

    public void setWorker_position(String worker_position) {
        this.worker_position = worker_position;
    }

    public String getBlacklist_idx() {
        return blacklist_idx;
    }

    public void setBlacklist_idx(String blacklist_idx) {
        this.blacklist_idx = blacklist_idx;
    }

    public String getUser_ins_yn() {
        return user_ins_yn;
    }

    public void setUser_ins_yn(String user_ins_yn) {
        this.user_ins_yn = user_ins_yn;
    }
}
