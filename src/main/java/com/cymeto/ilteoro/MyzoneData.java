/*
 * Holds one profile reply from the server, filled from JSON by Gson through the @SerializedName
 * keys, with a getter and a setter for each field.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class MyzoneData {
    /**
     * Each JSON key matches its field name exactly, so renaming a field keeps the same key only if
     * its annotation is left as it is.
     */
    @SerializedName("result")
    private String result;
    @SerializedName("user_image")
    private String user_image;
    @SerializedName("user_name")
    private String user_name;
    @SerializedName("user_age_gender")
    private String user_age_gender;
    @SerializedName("user_phone")
    private String user_phone;
    @SerializedName("user_bunya")
    private String user_bunya;
    @SerializedName("user_license")
    private String user_license;
    @SerializedName("user_account")
    private String user_account;
    /**
     * Kept as a String like every other field; any numeric use has to parse it first.
     */
    @SerializedName("sosok_count")
    private String sosok_count;
    @SerializedName("user_paper")
    private String user_paper;

    /**
     * Every field starts as an empty string; since Gson uses an available no-argument constructor,
     * keys missing from the JSON stay "" instead of null, though an explicit JSON null still sets
     * null.
     */
    public MyzoneData(){
        result = "";
        user_image = "";
        user_name = "";
        user_age_gender = "";
        user_phone = "";
        user_bunya = "";
        user_license = "";
        user_account = "";
        sosok_count = "";
        user_paper = "";
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_age_gender() {
        return user_age_gender;
    }

    public void setUser_age_gender(String user_age_gender) {
        this.user_age_gender = user_age_gender;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_bunya() {
        return user_bunya;
    }

    public void setUser_bunya(String user_bunya) {
        this.user_bunya = user_bunya;
    }

    public String getUser_license() {
        return user_license;
    }

    public void setUser_license(String user_license) {
        this.user_license = user_license;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getSosok_count() {
        return sosok_count;
    }

    public void setSosok_count(String sosok_count) {
        this.sosok_count = sosok_count;
    }

    public String getUser_paper() {
        return user_paper;
    }

    public void setUser_paper(String user_paper) {
        this.user_paper = user_paper;
    }
}
