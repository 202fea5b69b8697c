package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

/**
 * One dispatch of an agency: its date and client. Parsed by Gson as an element of
 * CompListData ("order_list") and copied into new rows by CompViewActivity.
 */
public class OrderData {
    @SerializedName("order_date")
    private String order_date = "";

    @SerializedName("client_name")
    private String client_name = "";

    /** For Gson. */
    OrderData() {
    }

    public OrderData(String order_date, String client_name) {
        this.order_date = order_date;
        this.client_name = client_name;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getClient_name() {
        return client_name;
    }
}
