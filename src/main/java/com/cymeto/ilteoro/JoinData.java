/*
 * Carries the worker's profile as eight read-only strings that Gson fills through their
 * @SerializedName keys. There are no setters, so the values change only when a new reply is parsed
 * into a new object.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body for get_myinfo: the worker's own profile. Strings start as "", which
 * MyinfoRefActivity relies on for an empty id number or name card.
 */
public class JoinData {
    @SerializedName("user_name")
    private String user_name = "";
    @SerializedName("user_gender")
    private String user_gender = "";
    /**
     * The id number and country type are passed through unchecked; an absent key leaves "".
     */
    @SerializedName("user_id_num")
    private String user_id_num = "";
    @SerializedName("user_country_type")
    private String user_country_type = "";
    @SerializedName("user_addr")
    private String user_addr = "";
    /**
     * The address is split into three independent keys (main, detail, post), none of them combined
     * or validated here.
     */
    @SerializedName("user_addr_detail")
    private String user_addr_detail = "";
    @SerializedName("user_addr_post")
    private String user_addr_post = "";
    @SerializedName("user_namecard")
    private String user_namecard = "";

    public String getUser_name() {
        return user_name;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public String getUser_id_num() {
        return user_id_num;
    }

    public String getUser_country_type() {
        return user_country_type;
    }

    public String getUser_addr() {
        return user_addr;
    }

    public String getUser_addr_detail() {
        return user_addr_detail;
    }

    public String getUser_addr_post() {
        return user_addr_post;
    }

    public String getUser_namecard() {
        return user_namecard;
    }
}
