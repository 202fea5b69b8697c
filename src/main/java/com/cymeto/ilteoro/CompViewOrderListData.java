package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope returned by comp_order_list (not called by the app): result and the
 * agency's dispatches under "order_list", as in CompListData.
 */
public class CompViewOrderListData {
    @SerializedName("result")
    private String result = "";

    @Expose
    @SerializedName("order_list")
    private OrderData[] orderData;

    public String getResult() {
        return result;
    }

    public OrderData[] getOrderData() {
        return orderData;
    }
}
