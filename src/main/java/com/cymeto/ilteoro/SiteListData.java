/*
 * Gson wrapper for a list reply: a result string plus the order_list array, which is read into the
 * siteData field despite the different Java name.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SiteListData {

    @SerializedName("result")
    private String result;

    @SerializedName("order_list")
    @Expose
    private SiteData[] siteData;

    public SiteListData(String result, SiteData[] siteData){
        this.result = result;
        this.siteData = siteData;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns null when the reply has no order_list key, since Gson bypasses the constructor and
     * nothing else sets the array.
     */
    public SiteData[] getSiteData() {
        return siteData;
    }

    public void setSiteData(SiteData[] siteData) {
        this.siteData = siteData;
    }

}
