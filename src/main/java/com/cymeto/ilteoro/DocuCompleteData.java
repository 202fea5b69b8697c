package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body for the document and image upload calls; only result is read.
 */
public class DocuCompleteData {
    @SerializedName("result")
    private String result = "";

    public String getResult() {
        return result;
    }
}
