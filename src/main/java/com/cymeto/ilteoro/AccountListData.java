package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for get_account_list: result and the worker's accounts under "account_list"
 * (the key JoinCompleteData uses for the same rows).
 * String fields start as "" (Gson uses the implicit no-arg constructor), so a missing key reads
 * as ""; the array stays null when its key is absent.
 */
public class AccountListData {
    @SerializedName("result")
    private String result = "";

    @Expose
    @SerializedName("account_list")
    private AccountDataList[] account_list;

    public String getResult() {
        return result;
    }

    public AccountDataList[] getAccount_list() {
        return account_list;
    }
}
