/*
 * Holds one account record that Gson fills from JSON, using the @SerializedName keys. The record
 * has a result value plus the account holder's name, number, bank and file value. Every field
 * starts as "", so a record built through the no-argument constructor keeps an empty string, not
 * null, for any key missing from the JSON.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class AccountData {
    @SerializedName("result")
    private  String result = "";
    @SerializedName("user_account_name")
    private String user_account_name = "";
    @SerializedName("user_account_num")
    private  String user_account_num = "";
    @SerializedName("user_account_bank")
    private  String user_account_bank = "";
    @SerializedName("user_account_file")
    private  String user_account_file = "";

    public  String getResult() {
        return  result;
    }
    public void setResult(String result) {
        this.result = result;
    }

    public  String getUser_account_name() {
        return  user_account_name;
    }
    public void setUser_account_name(String user_account_name) { this.user_account_name = user_account_name; }

    public  String getUser_account_num() {
        return  user_account_num;
    }
    public void setUser_account_num(String user_account_num) {
        this.user_account_num = user_account_num;
    }

    public  String getUser_account_bank() {
        return  user_account_bank;
    }
    public void setUser_account_bank(String user_account_bank) {
        this.user_account_bank = user_account_bank;
    }

    public  String getUser_account_file() {
        return  user_account_file;
    }
    public void setUser_account_file(String user_account_file) {
        this.user_account_file = user_account_file;
    }
}
