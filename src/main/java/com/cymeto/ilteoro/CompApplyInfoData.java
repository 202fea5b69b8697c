/*
 * Gson model of one server reply: a result string, company and user profile strings, and an array
 * of HighBunyaCheckData read from "high_list". The class has no explicit constructor, so Gson can
 * use the implicit no-argument one. The "" initializers therefore stay in place for any key
 * missing from the JSON.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompApplyInfoData {

    @Expose
    @SerializedName("high_list")
    private HighBunyaCheckData highBunyaData[];

    /**
     * Carries the server's status string; callers read it before using the other fields.
     */
    @SerializedName("result") private String result = "";
    @SerializedName("comp_name") private String comp_name = "";
    @SerializedName("user_name") private String user_name = "";
    @SerializedName("user_country_type") private String user_country_type = "";
    @SerializedName("user_id_num") private String user_id_num = "";
    @SerializedName("user_birth") private String user_birth = "";
    @SerializedName("user_gender") private String user_gender = "";
    @SerializedName("user_phone") private String user_phone = "";
    @SerializedName("comp_gubun") private String comp_gubun = "";
    @SerializedName("comp_ceo") private String comp_ceo = "";
    @SerializedName("user_namecard") private String user_namecard = "";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_country_type() {
        return user_country_type;
    }

    public void setUser_country_type(String user_country_type) {
        this.user_country_type = user_country_type;
    }

    public String getUser_id_num() {
        return user_id_num;
    }

    public void setUser_id_num(String user_id_num) {
        this.user_id_num = user_id_num;
    }

    public String getUser_birth() {
        return user_birth;
    }

    public void setUser_birth(String user_birth) {
        this.user_birth = user_birth;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    /**
     * Returns the array itself, so changes to its elements are seen by every holder of this
     * object.
     */
    public HighBunyaCheckData[] getHighBunyaData() {
        return highBunyaData;
    }

    public void setHighBunyaData(HighBunyaCheckData[] highBunyaData) {
        this.highBunyaData = highBunyaData;
    }

    public String getComp_gubun() {
        return comp_gubun;
    }

    public void setComp_gubun(String comp_gubun) {
        this.comp_gubun = comp_gubun;
    }

    public String getComp_ceo() {
        return comp_ceo;
    }

    public void setComp_ceo(String comp_ceo) {
        this.comp_ceo = comp_ceo;
    }

    public String getUser_namecard() {
        return user_namecard;
    }

    public void setUser_namecard(String user_namecard) {
        this.user_namecard = user_namecard;
    }
}
