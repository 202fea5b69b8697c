/*
 * Holds a company index and name. Serializable lets it be placed in an Intent extra or a Bundle.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompData implements Serializable {

    /**
     * The JSON keys are "account_idx" and "account_name", not the field names, so the company is
     * read from account fields.
     */
    @Expose          @SerializedName("account_idx") private String comp_idx;
    @Expose          @SerializedName("account_name") private String comp_name;

    public CompData(String comp_idx, String comp_name){
        this.comp_idx = comp_idx;
        this.comp_name = comp_name;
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
}
