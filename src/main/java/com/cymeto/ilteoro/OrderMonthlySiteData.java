/*
 * Pairs a site_idx with a site_area, both Strings, as one element of the parsed site array.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class OrderMonthlySiteData {

    /**
     * Gson can build instances without calling this constructor, so parsed objects need not pass
     * through it.
     */
    public OrderMonthlySiteData(String site_idx, String site_area) {
        this.site_idx = site_idx;
        this.site_area = site_area;
    }

    @SerializedName("site_idx")
    private String site_idx;
    @SerializedName("site_area")
    private String site_area;

    public String getSite_idx() {
        return site_idx;
    }

    public void setSite_idx(String site_idx) {
        this.site_idx = site_idx;
    }

    public String getSite_area() {
        return site_area;
    }

    public void setSite_area(String site_area) {
        this.site_area = site_area;
    }
}
