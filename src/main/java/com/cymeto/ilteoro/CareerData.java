package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

/** Gson model for one career row of LicenceListData ("career_list"); only its text is shown. */
public class CareerData {
    @SerializedName("content")
    private String content = "";

    public String getContent() {
        return content;
    }
}
