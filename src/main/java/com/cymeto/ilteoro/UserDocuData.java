/*
 * Gson maps a JSON response into this holder: result plus thirty numbered String fields in five
 * families, worker_all_docu1 to 7, worker_docu_sign1 to 5, worker_docu1 to 5, setting_docu1 to 5
 * and setting_worker_docu1 to 7, each with a plain getter and setter. The class has no explicit
 * constructor, so Gson uses the default one and the initializers run; every field therefore starts
 * as "" and a key absent from the JSON stays "" rather than null. A key sent with an explicit JSON
 * null can still set its field to null.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class UserDocuData {
    @SerializedName("result")
    private String result = "";

    /**
     * First of seven worker_all_docu slots, numbered 1 to 7.
     */
    @SerializedName("worker_all_docu1")
    private String worker_all_docu1 = "";

    @SerializedName("worker_all_docu2")
    private String worker_all_docu2 = "";

    @SerializedName("worker_all_docu3")
    private String worker_all_docu3 = "";

    @SerializedName("worker_all_docu4")
    private String worker_all_docu4 = "";

    @SerializedName("worker_all_docu5")
    private String worker_all_docu5 = "";

    @SerializedName("worker_all_docu6")
    private String worker_all_docu6 = "";

    @SerializedName("worker_all_docu7")
    private String worker_all_docu7 = "";

    /**
     * First of five worker_docu_sign slots, numbered 1 to 5.
     */
    @SerializedName("worker_docu_sign1")
    private String worker_docu_sign1 = "";

    @SerializedName("worker_docu_sign2")
    private String worker_docu_sign2 = "";

    @SerializedName("worker_docu_sign3")
    private String worker_docu_sign3 = "";

    @SerializedName("worker_docu_sign4")
    private String worker_docu_sign4 = "";

    @SerializedName("worker_docu_sign5")
    private String worker_docu_sign5 = "";

    /**
     * First of five worker_docu slots, numbered 1 to 5; this family stops at 5 while
     * worker_all_docu goes to 7.
     */
    @SerializedName("worker_docu1")
    private String worker_docu1 = "";

    @SerializedName("worker_docu2")
    private String worker_docu2 = "";

    @SerializedName("worker_docu3")
    private String worker_docu3 = "";

    @SerializedName("worker_docu4")
    private String worker_docu4 = "";

    @SerializedName("worker_docu5")
    private String worker_docu5 = "";

    /**
     * First of five setting_docu slots, numbered 1 to 5.
     */
    @SerializedName("setting_docu1")
    private String setting_docu1 = "";

    @SerializedName("setting_docu2")
    private String setting_docu2 = "";

    @SerializedName("setting_docu3")
    private String setting_docu3 = "";

    @SerializedName("setting_docu4")
    private String setting_docu4 = "";

    @SerializedName("setting_docu5")
    private String setting_docu5 = "";

    /**
     * First of seven setting_worker_docu slots, numbered 1 to 7, matching the count of
     * worker_all_docu.
     */
    @SerializedName("setting_worker_docu1")
    private String setting_worker_docu1 = "";

    @SerializedName("setting_worker_docu2")
    private String setting_worker_docu2 = "";

    @SerializedName("setting_worker_docu3")
    private String setting_worker_docu3 = "";

    @SerializedName("setting_worker_docu4")
    private String setting_worker_docu4 = "";

    @SerializedName("setting_worker_docu5")
    private String setting_worker_docu5 = "";

    @SerializedName("setting_worker_docu6")
    private String setting_worker_docu6 = "";

    @SerializedName("setting_worker_docu7")
    private String setting_worker_docu7 = "";



    //Getter/Setter--------------------------
    public String getResult() {
        // Returns the stored value as is, which is "" unless the JSON or a setter put something
        // else there.
        return result;
    }

    public void setResult(String result) {
        // Setters store what they are given; none checks for null or restores the "" default.
        this.result = result;
    }

    public String getWorker_all_docu1() {
        return worker_all_docu1;
    }

    public void setWorker_all_docu1(String worker_all_docu1) {
        this.worker_all_docu1 = worker_all_docu1;
    }

    public String getWorker_all_docu2() {
        return worker_all_docu2;
    }

    public void setWorker_all_docu2(String worker_all_docu2) {
        this.worker_all_docu2 = worker_all_docu2;
    }

    public String getWorker_all_docu3() {
        return worker_all_docu3;
    }

    public void setWorker_all_docu3(String worker_all_docu3) {
        this.worker_all_docu3 = worker_all_docu3;
    }

    public String getWorker_all_docu4() {
        return worker_all_docu4;
    }

    public void setWorker_all_docu4(String worker_all_docu4) {
        this.worker_all_docu4 = worker_all_docu4;
    }

    public String getWorker_all_docu5() {
        return worker_all_docu5;
    }

    public void setWorker_all_docu5(String worker_all_docu5) {
        this.worker_all_docu5 = worker_all_docu5;
    }

    public String getWorker_all_docu6() {
        return worker_all_docu6;
    }

    public void setWorker_all_docu6(String worker_all_docu6) {
        this.worker_all_docu6 = worker_all_docu6;
    }

    /**
     * Highest worker_all_docu slot; a worker_all_docu8 key in the JSON has no field and Gson skips
     * it.
     */
    public String getWorker_all_docu7() {
        return worker_all_docu7;
    }

    public void setWorker_all_docu7(String worker_all_docu7) {
        this.worker_all_docu7 = worker_all_docu7;
    }

    public String getWorker_docu_sign1() {
        return worker_docu_sign1;
    }

    public void setWorker_docu_sign1(String worker_docu_sign1) {
        this.worker_docu_sign1 = worker_docu_sign1;
    }

    public String getWorker_docu_sign2() {
        return worker_docu_sign2;
    }

    public void setWorker_docu_sign2(String worker_docu_sign2) {
        this.worker_docu_sign2 = worker_docu_sign2;
    }

    public String getWorker_docu_sign3() {
        return worker_docu_sign3;
    }

    public void setWorker_docu_sign3(String worker_docu_sign3) {
        this.worker_docu_sign3 = worker_docu_sign3;
    }

    public String getWorker_docu_sign4() {
        return worker_docu_sign4;
    }

    public void setWorker_docu_sign4(String worker_docu_sign4) {
        this.worker_docu_sign4 = worker_docu_sign4;
    }

    /**
     * Highest sign slot; keys past worker_docu_sign5 are skipped during parsing.
     */
    public String getWorker_docu_sign5() {
        return worker_docu_sign5;
    }

    public void setWorker_docu_sign5(String worker_docu_sign5) {
        this.worker_docu_sign5 = worker_docu_sign5;
    }

    public String getWorker_docu1() {
        return worker_docu1;
    }

    public void setWorker_docu1(String worker_docu1) {
        this.worker_docu1 = worker_docu1;
    }

    public String getWorker_docu2() {
        return worker_docu2;
    }

    public void setWorker_docu2(String worker_docu2) {
        this.worker_docu2 = worker_docu2;
    }

    public String getWorker_docu3() {
        return worker_docu3;
    }

    public void setWorker_docu3(String worker_docu3) {
        this.worker_docu3 = worker_docu3;
    }

    public String getWorker_docu4() {
        return worker_docu4;
    }

    public void setWorker_docu4(String worker_docu4) {
        this.worker_docu4 = worker_docu4;
    }

    /**
     * Highest worker_docu slot.
     */
    public String getWorker_docu5() {
        return worker_docu5;
    }

    public void setWorker_docu5(String worker_docu5) {
        this.worker_docu5 = worker_docu5;
    }

    public String getSetting_docu1() {
        return setting_docu1;
    }

    public void setSetting_docu1(String setting_docu1) {
        this.setting_docu1 = setting_docu1;
    }

    public String getSetting_docu2() {
        return setting_docu2;
    }

    public void setSetting_docu2(String setting_docu2) {
        this.setting_docu2 = setting_docu2;
    }

    public String getSetting_docu3() {
        return setting_docu3;
    }

    public void setSetting_docu3(String setting_docu3) {
        this.setting_docu3 = setting_docu3;
    }

    public String getSetting_docu4() {
        return setting_docu4;
    }

    public void setSetting_docu4(String setting_docu4) {
        this.setting_docu4 = setting_docu4;
    }

    /**
     * Highest setting_docu slot.
     */
    public String getSetting_docu5() {
        return setting_docu5;
    }

    public void setSetting_docu5(String setting_docu5) {
        this.setting_docu5 = setting_docu5;
    }

    public String getSetting_worker_docu1() {
        return setting_worker_docu1;
    }

    public void setSetting_worker_docu1(String setting_worker_docu1) {
        this.setting_worker_docu1 = setting_worker_docu1;
    }

    public String getSetting_worker_docu2() {
        return setting_worker_docu2;
    }

    public void setSetting_worker_docu2(String setting_worker_docu2) {
        this.setting_worker_docu2 = setting_worker_docu2;
    }

    public String getSetting_worker_docu3() {
        return setting_worker_docu3;
    }

    public void setSetting_worker_docu3(String setting_worker_docu3) {
        this.setting_worker_docu3 = setting_worker_docu3;
    }

    public String getSetting_worker_docu4() {
        return setting_worker_docu4;
    }

    public void setSetting_worker_docu4(String setting_worker_docu4) {
        this.setting_worker_docu4 = setting_worker_docu4;
    }

    public String getSetting_worker_docu5() {
        return setting_worker_docu5;
    }

    public void setSetting_worker_docu5(String setting_worker_docu5) {
        this.setting_worker_docu5 = setting_worker_docu5;
    }

    public String getSetting_worker_docu6() {
        return setting_worker_docu6;
    }

    public void setSetting_worker_docu6(String setting_worker_docu6) {
        this.setting_worker_docu6 = setting_worker_docu6;
    }

    /**
     * Highest setting_worker_docu slot, the last field in the class.
     */
    public String getSetting_worker_docu7() {
        return setting_worker_docu7;
    }

    public void setSetting_worker_docu7(String setting_worker_docu7) {
        this.setting_worker_docu7 = setting_worker_docu7;
    }
}
