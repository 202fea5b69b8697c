/*
 * Maps the flat reply for one dispatch to 24 string fields, including result, that Gson fills
 * through their @SerializedName keys. Each field defaults to "" so an absent key reads as empty,
 * and there are no setters.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one dispatch (order) detail from get_site_view. All values are strings;
 * each starts as "" so a missing key reads as "".
 */
public class SiteViewData {
    /**
     * result sits at the same level as the dispatch details, not in a wrapper object.
     */
    @SerializedName("result")
    private String result = "";
    @SerializedName("comp_idx")
    private String comp_idx = "";
    @SerializedName("client_idx")
    private String client_idx = "";
    @SerializedName("site_idx")
    private String site_idx = "";
    @SerializedName("client_name")
    private String client_name = "";
    /**
     * Coordinates arrive as text. Any numeric use has to parse them, and "" when the key is absent
     * will not parse as a number.
     */
    @SerializedName("order_lat")
    private String order_lat = "";
    @SerializedName("order_lon")
    private String order_lon = "";
    @SerializedName("order_traffic")
    private String order_traffic = "";
    @SerializedName("comp_name")
    private String comp_name = "";
    @SerializedName("order_date")
    private String order_date = "";
    @SerializedName("order_addr")
    private String order_addr = "";
    @SerializedName("bunya")
    private String bunya = "";
    /**
     * condition1 to condition8 are eight separate keys, each read independently. An absent one
     * reads as "".
     */
    @SerializedName("condition1")
    private String condition1 = "";
    @SerializedName("condition2")
    private String condition2 = "";
    @SerializedName("condition3")
    private String condition3 = "";
    @SerializedName("condition4")
    private String condition4 = "";
    @SerializedName("condition5")
    private String condition5 = "";
    @SerializedName("condition6")
    private String condition6 = "";
    @SerializedName("condition7")
    private String condition7 = "";
    @SerializedName("condition8")
    private String condition8 = "";
    /**
     * The count and price are kept as text exactly as sent, with no parsing or formatting here.
     */
    @SerializedName("order_inwon")
    private String order_inwon = "";
    @SerializedName("order_price")
    private String order_price = "";
    /**
     * Both states are passed through as raw strings; this class does not interpret their values.
     */
    @SerializedName("bach_state")
    private String bach_state = "";
    @SerializedName("sosok_state")
    private String sosok_state = "";

    public String getResult() {
        return result;
    }

    public String getComp_idx() {
        return comp_idx;
    }

    public String getClient_idx() {
        return client_idx;
    }

    public String getSite_idx() {
        return site_idx;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getOrder_lat() {
        return order_lat;
    }

    public String getOrder_lon() {
        return order_lon;
    }

    public String getOrder_traffic() {
        return order_traffic;
    }

    public String getComp_name() {
        return comp_name;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getOrder_addr() {
        return order_addr;
    }

    public String getBunya() {
        return bunya;
    }

    public String getCondition1() {
        return condition1;
    }

    public String getCondition2() {
        return condition2;
    }

    public String getCondition3() {
        return condition3;
    }

    public String getCondition4() {
        return condition4;
    }

    public String getCondition5() {
        return condition5;
    }

    public String getCondition6() {
        return condition6;
    }

    public String getCondition7() {
        return condition7;
    }

    public String getCondition8() {
        return condition8;
    }

    public String getOrder_inwon() {
        return order_inwon;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getBach_state() {
        return bach_state;
    }

    public String getSosok_state() {
        return sosok_state;
    }
}
