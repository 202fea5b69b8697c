/*
 * Holds one company JSON response that Gson fills field by field through the @SerializedName keys.
 * It carries a status string in result, company details as text, five image fields and two nested
 * arrays. Every scalar field starts as an empty string, so when Gson builds the object through the
 * implicit no-arg constructor, a key missing from the JSON leaves "" rather than null. The two
 * arrays have no default and stay null when their keys are missing. The getters and setters only
 * read and write the fields, with no checks or conversion.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompListData {
    @SerializedName("result")
    private String result = "";

    @SerializedName("sosok_state")
    private String sosok_state = "";

    @SerializedName("comp_name")
    private String comp_name = "";

    @SerializedName("comp_ceo")
    private String comp_ceo = "";

    @SerializedName("comp_tel")
    private String comp_tel = "";

    @SerializedName("comp_addr")
    private String comp_addr = "";

    @SerializedName("comp_homepage")
    private String comp_homepage = "";

    /**
     * Coordinates arrive as strings. Passing the default "" to Double.parseDouble throws
     * NumberFormatException, so callers must test for empty before converting.
     */
    @SerializedName("comp_lat")
    private String comp_lat = "";

    @SerializedName("comp_lon")
    private String comp_lon = "";

    @SerializedName("sosok_idx")
    private String sosok_idx = "";

    @SerializedName("account_idx")
    private String account_idx = "";

    @SerializedName("worker_apply_state")
    private String worker_apply_state = "";

    /**
     * The score and comp_all_chchun values are also text, so the same empty check applies before
     * any numeric use.
     */
    @SerializedName("comp_all_score")
    private String comp_all_score = "";

    @SerializedName("comp_all_chchun")
    private String comp_all_chchun = "";

    @SerializedName("comp_image1")
    private String comp_image1 = "";

    @SerializedName("comp_image2")
    private String comp_image2 = "";

    @SerializedName("comp_image3")
    private String comp_image3 = "";

    @SerializedName("comp_image4")
    private String comp_image4 = "";

    @SerializedName("comp_image5")
    private String comp_image5 = "";

    @SerializedName("comp_intro")
    private String comp_intro = "";

    @SerializedName("regist_state")
    private String regist_state = "";

    @Expose
    @SerializedName("bunya_list")
    private BunyaData[] bunyaData;

    /**
     * The field name differs from its JSON key: the array read from order_list is the one
     * getBachData returns.
     */
    @Expose
    @SerializedName("order_list")
    private OrderData[] bachData;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSosok_state() {
        return sosok_state;
    }

    public void setSosok_state(String sosok_state) {
        this.sosok_state = sosok_state;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getComp_ceo() {
        return comp_ceo;
    }

    public void setComp_ceo(String comp_ceo) {
        this.comp_ceo = comp_ceo;
    }

    public String getComp_tel() {
        return comp_tel;
    }

    public void setComp_tel(String comp_tel) {
        this.comp_tel = comp_tel;
    }

    public String getComp_addr() {
        return comp_addr;
    }

    public void setComp_addr(String comp_addr) {
        this.comp_addr = comp_addr;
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

    public String getSosok_idx() {
        return sosok_idx;
    }

    public void setSosok_idx(String sosok_idx) {
        this.sosok_idx = sosok_idx;
    }

    /**
     * Returns the stored array itself, not a copy, and returns null when bunya_list was missing.
     * Null-check before iterating; changes made to the returned array's elements show up in this
     * object.
     */
    public BunyaData[] getBunyaData() {
        return bunyaData;
    }

    public void setBunyaData(BunyaData[] bunyaData) {
        this.bunyaData = bunyaData;
    }

    /**
     * Same as getBunyaData: returns the live array, or null when order_list was missing.
     */
    public OrderData[] getBachData() {
        return bachData;
    }

    public void setBachData(OrderData[] bachData) {
        this.bachData = bachData;
    }

    public String getAccount_idx() {
        return account_idx;
    }

    public void setAccount_idx(String account_idx) {
        this.account_idx = account_idx;
    }

    public String getWorker_apply_state() {
        return worker_apply_state;
    }

    public void setWorker_apply_state(String worker_apply_state) {
        this.worker_apply_state = worker_apply_state;
    }

    public String getComp_image1() {
        return comp_image1;
    }

    public void setComp_image1(String comp_image1) {
        this.comp_image1 = comp_image1;
    }

    public String getComp_image2() {
        return comp_image2;
    }

    public void setComp_image2(String comp_image2) {
        this.comp_image2 = comp_image2;
    }

    public String getComp_image3() {
        return comp_image3;
    }

    public void setComp_image3(String comp_image3) {
        this.comp_image3 = comp_image3;
    }

    public String getComp_image4() {
        return comp_image4;
    }

    public void setComp_image4(String comp_image4) {
        this.comp_image4 = comp_image4;
    }

    public String getComp_image5() {
        return comp_image5;
    }

    public void setComp_image5(String comp_image5) {
        this.comp_image5 = comp_image5;
    }

    public String getComp_all_score() {
        return comp_all_score;
    }

    public void setComp_all_score(String comp_all_score) {
        this.comp_all_score = comp_all_score;
    }

    public String getComp_intro() {
        return comp_intro;
    }

    public void setComp_intro(String comp_intro) {
        this.comp_intro = comp_intro;
    }

    public String getComp_all_chchun() {
        return comp_all_chchun;
    }

    public void setComp_all_chchun(String comp_all_chchun) {
        this.comp_all_chchun = comp_all_chchun;
    }

    public String getComp_homepage() {
        return comp_homepage;
    }

    public void setComp_homepage(String comp_homepage) {
        this.comp_homepage = comp_homepage;
    }

    public String getRegist_state() {
        return regist_state;
    }

    public void setRegist_state(String regist_state) {
        this.regist_state = regist_state;
    }
}
