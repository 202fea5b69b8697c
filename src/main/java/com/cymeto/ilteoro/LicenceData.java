package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

/**
 * One licence row: a type and its text. Parsed by Gson as an element of LicenceListData
 * ("license_list") and also built by LicenceActivity when the user adds a licence.
 */
public class LicenceData {
    @SerializedName("type")
    private String type = "";

    @SerializedName("content")
    private String content = "";

    /** For Gson. */
    LicenceData() {
    }

    public LicenceData(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
