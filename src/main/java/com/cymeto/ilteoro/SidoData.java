/*
 * Gson model for one sido entry: its name plus the nested gugun_list array of GugunData, kept in
 * the order the JSON gives.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SidoData {
    @SerializedName("sido_name")
    private String sido_name;

    @SerializedName("gugun_list")
    @Expose
    private GugunData[] gugun_list;

    public SidoData(String sido_name, GugunData[] gugun_list){
        this.sido_name = sido_name;
        this.gugun_list = gugun_list;
    }

    public String getSido_name() {
        return sido_name;
    }

    public void setSido_name(String sido_name) {
        this.sido_name = sido_name;
    }

    public GugunData[] getGugun_list() {
        return gugun_list;
    }

    public void setGugun_list(GugunData[] gugun_list) {
        this.gugun_list = gugun_list;
    }

}
