/*
 * Top-level response holding result, the per-company document groups under user_paper_list and a
 * flat sign_list of UserPaperData. Only result has a default, so either array stays null when its
 * key is absent.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class UserPaperListData {
    @SerializedName("result")
    private String result = "";

    /**
     * The Java name differs from the JSON key user_paper_list; the annotation alone ties them
     * together.
     */
    @SerializedName("user_paper_list")
    private UserPaperListData2[] userPaperListData2;

    @SerializedName("sign_list")
    private UserPaperData[] sign_list;

    // Getter /Setter ==========
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public UserPaperListData2[] getUserPaperListData2() {
        return this.userPaperListData2;
    }

    public void setUserPaperListData2(UserPaperListData2[] userPaperListData2) {
        this.userPaperListData2 = userPaperListData2;
    }

    public UserPaperData[] getSign_list() {
        return this.sign_list;
    }

    public void setSign_list(UserPaperData[] sign_list) {
        this.sign_list = sign_list;
    }
}
