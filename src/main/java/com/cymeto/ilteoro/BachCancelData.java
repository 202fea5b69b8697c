/*
 * Holds one dispatch as flat strings for the cancel screen, with each field defaulting to "" so a
 * key the reply leaves out reads as empty rather than null. Gson fills the fields through their
 * @SerializedName keys; there are no setters.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body for bach_cancel_data (the dispatch shown on the cancel screen) and bach_cancel
 * (result only). Strings start as "".
 */
public class BachCancelData {
    @SerializedName("result")
    private String result = "";
    @SerializedName("order_date")
    private String order_date = "";
    @SerializedName("client_name")
    private String client_name = "";
    @SerializedName("user_name")
    private String user_name = "";
    @SerializedName("user_phone")
    private String user_phone = "";
    /**
     * Both indexes are kept as text exactly as the server sends them; nothing here parses or
     * checks them.
     */
    @SerializedName("worker_idx")
    private String worker_idx = "";
    @SerializedName("bach_idx")
    private String bach_idx = "";

    public String getResult() {
        return result;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getWorker_idx() {
        return worker_idx;
    }

    public String getBach_idx() {
        return bach_idx;
    }
}
