/*
 * Holds one account entry with an index, a region value and a company name, keyed for Gson by
 * @SerializedName. Unlike AccountData, these fields have no initial values, so they stay null
 * unless the JSON or a setter fills them.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class AccountDataList {

    @SerializedName("account_idx")
    private  String account_idx;
    @SerializedName("comp_sido_gugun")
    private  String comp_sido_gugun;
    @SerializedName("comp_name")
    private  String comp_name;

    /**
     * Sets all three fields at once, so entries can be built in code as well as parsed from JSON.
     */
    public AccountDataList(String account_idx, String comp_sido_gugun, String comp_name) {
        this.account_idx = account_idx;
        this.comp_sido_gugun = comp_sido_gugun;
        this.comp_name = comp_name;
    }
    public String getAccount_idx() {
        return account_idx;
    }
    public void setAccount_idx(String account_idx) {
        this.account_idx = account_idx;
    }
    public String getComp_sido_gugun() {
        return comp_sido_gugun;
    }
    public void setComp_sido_gugun(String comp_sido_gugun) {
        this.comp_sido_gugun = comp_sido_gugun;
    }
    public String getComp_name() {
        return comp_name;
    }
    public void setComp_name(String name) { this.comp_name = name; }
}
