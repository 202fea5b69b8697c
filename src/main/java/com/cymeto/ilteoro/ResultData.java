/*
 * Holds a server reply that Gson fills from the JSON keys named in the @SerializedName
 * annotations. RetrofitAPI calls such as comp_free_apply, get_memo_image and memo_ref return it.
 * It carries a result string, a memo text and five memo image strings, each read and written
 * through a plain getter and setter pair.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class ResultData {
    /**
     * Every field starts as an empty string, so a key that is absent from the reply leaves ""
     * rather than null, but an explicit JSON null still overwrites it with null.
     */
    @SerializedName("result")
    private String result = "";

    @SerializedName("memo_content")
    private String memo_content = "";

    /**
     * Five numbered image slots, one for each of the up to five images the memo_ref upload
     * accepts.
     */
    @SerializedName("memo_image1")
    private String memo_image1 = "";

    @SerializedName("memo_image2")
    private String memo_image2 = "";

    @SerializedName("memo_image3")
    private String memo_image3 = "";

    @SerializedName("memo_image4")
    private String memo_image4 = "";

    @SerializedName("memo_image5")
    private String memo_image5 = "";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMemo_content() {
        return memo_content;
    }

    public void setMemo_content(String memo_content) {
        this.memo_content = memo_content;
    }

    public String getMemo_image1() {
        return memo_image1;
    }

    public void setMemo_image1(String memo_image1) {
        this.memo_image1 = memo_image1;
    }

    public String getMemo_image2() {
        return memo_image2;
    }

    public void setMemo_image2(String memo_image2) {
        this.memo_image2 = memo_image2;
    }

    public String getMemo_image3() {
        return memo_image3;
    }

    public void setMemo_image3(String memo_image3) {
        this.memo_image3 = memo_image3;
    }

    public String getMemo_image4() {
        return memo_image4;
    }

    public void setMemo_image4(String memo_image4) {
        this.memo_image4 = memo_image4;
    }

    public String getMemo_image5() {
        return memo_image5;
    }

    public void setMemo_image5(String memo_image5) {
        this.memo_image5 = memo_image5;
    }
}
