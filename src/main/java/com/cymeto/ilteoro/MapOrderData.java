/*
 * Holds one order as an order idx and a client name, both strings filled by Gson from the JSON
 * keys of the same names. @Expose keeps both fields when Gson is set to handle only exposed
 * fields.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapOrderData {
    @SerializedName("order_idx")
    @Expose
    private String order_idx;

    @SerializedName("client_name")
    @Expose
    private String client_name;

    public MapOrderData(String order_idx, String client_name) {
        this.order_idx = order_idx;
        this.client_name = client_name;
    }

    public String getOrder_idx() {
        return order_idx;
    }

    public void setOrder_idx(String order_idx) {
        this.order_idx = order_idx;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }
}
