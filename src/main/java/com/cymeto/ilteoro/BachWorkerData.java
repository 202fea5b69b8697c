/*
 * Gson model for one worker entry, with fields filled from JSON keys of the same names and held as
 * strings. Unlike BachListData it has no defaults, so any missing key leaves its field null.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class BachWorkerData {
    @SerializedName("worker_idx")
    private String worker_idx;
    @SerializedName("user_name")
    private String user_name;
    @SerializedName("worker_name")
    private String worker_name;
    @SerializedName("user_id_num")
    private String user_id_num;
    @SerializedName("user_image")
    private String user_image;
    /**
     * Kept as a string flag, not a boolean; it holds whatever value the server sends.
     */
    @SerializedName("checked")
    private String checked;

    /**
     * For building an instance in code; Gson parsing does not call this constructor.
     */
    public BachWorkerData(String worker_idx, String user_name, String worker_name, String user_id_num, String user_image, String checked) {
        this.worker_idx = worker_idx;
        this.user_name = user_name;
        this.worker_name = worker_name;
        this.user_id_num = user_id_num;
        this.user_image = user_image;
        this.checked = checked;
    }

    public String getWorker_idx() {
        return worker_idx;
    }

    public void setWorker_idx(String worker_idx) {
        this.worker_idx = worker_idx;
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

    public String getUser_id_num() {
        return user_id_num;
    }

    public void setUser_id_num(String user_id_num) {
        this.user_id_num = user_id_num;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }
}
