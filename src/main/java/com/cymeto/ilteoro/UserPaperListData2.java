/*
 * Groups one company's comp_idx and comp_name with its UserPaperData array, as nested under
 * user_paper_list in UserPaperListData. The constructor keeps the passed array itself, not a copy,
 * so later changes to that array show through getUserPaperData.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class UserPaperListData2 {
    @SerializedName("comp_idx")
    private String comp_idx;

    @SerializedName("comp_name")
    private String comp_name;

    /**
     * Read from the JSON key paper_list; null when that key is absent.
     */
    @SerializedName("paper_list")
    private UserPaperData[] userPaperData;

    public UserPaperListData2(String comp_idx, String comp_name, UserPaperData[] userPaperDataArrayList) {
        this.comp_idx = comp_idx;
        this.comp_name = comp_name;
        this.userPaperData = userPaperDataArrayList;
    }


    // Getter /Setter ================
    public String getComp_idx() {
        return comp_idx;
    }

    public void setComp_idx(String comp_idx) {
        this.comp_idx = comp_idx;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public UserPaperData[] getUserPaperData() {
        // Returns the stored array itself, so writes to its elements change this object's data.
        return userPaperData;
    }

    public void setUserPaperData(UserPaperData[] userPaperData) {
        this.userPaperData = userPaperData;
    }
}
