/*
 * Gson model for one entry of the order_list array read by SiteListData. It holds the entry's ids,
 * names, state and order_inwon as Strings under the JSON keys named in @SerializedName.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class SiteData {

    @SerializedName("order_idx")
    private String order_idx;

    @SerializedName("comp_idx")
    private String comp_idx;

    @SerializedName("comp_name")
    private String comp_name;

    @SerializedName("site_name")
    private String site_name;

    @SerializedName("order_state")
    private String order_state;

    @SerializedName("order_inwon")
    private String order_inwon;

    /**
     * The class has no no-argument constructor, so Gson creates instances without calling this
     * one, and a key missing from the JSON leaves its field null rather than empty. This
     * constructor serves code that builds entries by hand.
     */
    public SiteData(String order_idx, String comp_idx, String comp_name, String site_name, String order_state, String order_inwon){

        this.order_idx = order_idx;
        this.comp_idx = comp_idx;
        this.comp_name = comp_name;
        this.site_name = site_name;
        this.order_state = order_state;
        this.order_inwon = order_inwon;

    }


    public String getOrder_idx() {
        return order_idx;
    }

    public void setOrder_idx(String order_idx) {
        this.order_idx = order_idx;
    }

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

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    /**
     * Stored as text like every other field here. Callers must convert it themselves, and a null
     * or non-numeric value fails that conversion.
     */
    public String getOrder_inwon() {
        return order_inwon;
    }

    public void setOrder_inwon(String order_inwon) {
        this.order_inwon = order_inwon;
    }
}
