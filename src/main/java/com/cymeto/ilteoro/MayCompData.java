/*
 * Holds one company row for MayCompAdapter as five strings: a sosok idx, company idx, name, CEO
 * and address. Gson fills each from the JSON key of the same name.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class MayCompData {
    /**
     * Names the entry to delete: MayCompAdapter sends it in the delete update and passes it to the
     * host on success.
     */
    @SerializedName("sosok_idx")
    private String sosok_idx;
    /**
     * Passed as the comp_idx extra when the row's sosok button opens CompViewActivity.
     */
    @SerializedName("comp_idx")
    private String comp_idx;
    @SerializedName("comp_name")
    private String comp_name;
    /**
     * MayCompAdapter shows only name and address, so this field is not bound to any view.
     */
    @SerializedName("comp_ceo")
    private String comp_ceo;
    @SerializedName("comp_addr")
    private String comp_addr;

    public MayCompData(String sosok_idx, String comp_idx, String comp_name, String comp_ceo, String comp_addr) {
        this.sosok_idx = sosok_idx;
        this.comp_idx = comp_idx;
        this.comp_name = comp_name;
        this.comp_ceo = comp_ceo;
        this.comp_addr = comp_addr;
    }

    public String getSosok_idx() {
        return sosok_idx;
    }

    public void setSosok_idx(String sosok_idx) {
        this.sosok_idx = sosok_idx;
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

    public String getComp_ceo() {
        return comp_ceo;
    }

    public void setComp_ceo(String comp_ceo) {
        this.comp_ceo = comp_ceo;
    }

    public String getComp_addr() {
        return comp_addr;
    }

    public void setComp_addr(String comp_addr) {
        this.comp_addr = comp_addr;
    }
}
