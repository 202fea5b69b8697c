/*
 * Gson model for the reply about a single site. It is one flat JSON object that carries a result
 * string alongside client, address, coordinate, time, bunya and display fields, each mapped by its
 * @SerializedName key. Every field starts as "", and the class has only the implicit no-argument
 * constructor, which Gson uses. Keys absent from the reply therefore stay "" instead of null, but
 * a key sent as JSON null still sets null. Each field has a plain getter and setter with no
 * checks.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class SiteInfoData {

    /**
     * The request status arrives in the same object as the site fields rather than in a wrapper. A
     * reply that carries only result leaves every other field at "".
     */
    @SerializedName("result")
    private String result = "";

    @SerializedName("client_idx")
    private String client_idx = "";

    @SerializedName("client_name")
    private String client_name ="";

    @SerializedName("client_type2")
    private String client_type2 = "";

    @SerializedName("site_area")
    private String site_area = "";

    @SerializedName("site_sub_area")
    private String site_sub_area = "";

    @SerializedName("site_post")
    private String site_post = "";

    @SerializedName("site_addr")
    private String site_addr = "";

    @SerializedName("site_addr_detail")
    private String site_addr_detail = "";

    /**
     * Latitude and longitude are separate strings, so a reply can fill one and leave the other "".
     */
    @SerializedName("site_lat")
    private String site_lat = "";

    @SerializedName("site_lon")
    private String site_lon = "";

    @SerializedName("site_traffic")
    private String site_traffic = "";

    /**
     * Attend and finish times are kept as the server's strings; nothing here parses them or checks
     * their format.
     */
    @SerializedName("site_attend_time")
    private String site_attend_time = "";

    @SerializedName("site_finish_time")
    private String site_finish_time = "";

    @SerializedName("site_ing")
    private String site_ing = "";

    @SerializedName("bunya")
    private String bunya = "";

    @SerializedName("condition")
    private String condition = "";

    @SerializedName("nomu_docu")
    private String nomu_docu = "";

    @SerializedName("manager")
    private String manager = "";

    @SerializedName("site_show_ing")
    private String site_show_ing = "";

    @SerializedName("site_show_end")
    private String site_show_end = "";

    @SerializedName("site_memo")
    private String site_memo = "";




    /**
     * The setters overwrite values without validation, null included, so later readers must cope
     * with whatever was stored.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getClient_idx() {
        return client_idx;
    }

    public void setClient_idx(String client_idx) {
        this.client_idx = client_idx;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_type2() {
        return client_type2;
    }

    public void setClient_type2(String client_type2) {
        this.client_type2 = client_type2;
    }

    public String getSite_area() {
        return site_area;
    }

    public void setSite_area(String site_area) {
        this.site_area = site_area;
    }

    public String getSite_sub_area() {
        return site_sub_area;
    }

    public void setSite_sub_area(String site_sub_area) {
        this.site_sub_area = site_sub_area;
    }

    public String getSite_post() {
        return site_post;
    }

    public void setSite_post(String site_post) {
        this.site_post = site_post;
    }

    public String getSite_addr() {
        return site_addr;
    }

    public void setSite_addr(String site_addr) {
        this.site_addr = site_addr;
    }

    public String getSite_addr_detail() {
        return site_addr_detail;
    }

    public void setSite_addr_detail(String site_addr_detail) {
        this.site_addr_detail = site_addr_detail;
    }

    /**
     * Returns the raw latitude text, or "" when the key was absent. For example,
     * Double.parseDouble turns "37.5" into 37.5 but throws NumberFormatException on "", so check
     * for empty before converting.
     */
    public String getSite_lat() {
        return site_lat;
    }

    public void setSite_lat(String site_lat) {
        this.site_lat = site_lat;
    }

    /**
     * Same rules as getSite_lat: the text may be "", so check it before parsing.
     */
    public String getSite_lon() {
        return site_lon;
    }

    public void setSite_lon(String site_lon) {
        this.site_lon = site_lon;
    }

    public String getSite_traffic() {
        return site_traffic;
    }

    public void setSite_traffic(String site_traffic) {
        this.site_traffic = site_traffic;
    }

    public String getSite_attend_time() {
        return site_attend_time;
    }

    public void setSite_attend_time(String site_attend_time) {
        this.site_attend_time = site_attend_time;
    }

    public String getSite_finish_time() {
        return site_finish_time;
    }

    public void setSite_finish_time(String site_finish_time) {
        this.site_finish_time = site_finish_time;
    }

    public String getSite_ing() {
        return site_ing;
    }

    public void setSite_ing(String site_ing) {
        this.site_ing = site_ing;
    }

    public String getBunya() {
        return bunya;
    }

    public void setBunya(String bunya) {
        this.bunya = bunya;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getNomu_docu() {
        return nomu_docu;
    }

    public void setNomu_docu(String nomu_docu) {
        this.nomu_docu = nomu_docu;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getSite_show_ing() {
        return site_show_ing;
    }

    public void setSite_show_ing(String site_show_ing) {
        this.site_show_ing = site_show_ing;
    }

    public String getSite_show_end() {
        return site_show_end;
    }

    public void setSite_show_end(String site_show_end) {
        this.site_show_end = site_show_end;
    }

    public String getSite_memo() {
        return site_memo;
    }

    /**
     * The memo text is stored exactly as passed, with no trimming or length limit.
     */
    public void setSite_memo(String site_memo) {
        this.site_memo = site_memo;
    }
}
