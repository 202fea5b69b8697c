/*
 * Gson model for a server reply holding a result status string and the comp_list array, parsed
 * into CompData objects. The array is stored and returned by reference, not copied.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SosokData {
    @SerializedName("result")
    private String result;

    @Expose
    @SerializedName("comp_list")
    private CompData[] CompData;

    public SosokData(String result, CompData[] compData){
        this.result = result;
        CompData = compData;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public CompData[] getCompData() {
        return CompData;
    }

    public void setCompData(CompData[] compData) {
        CompData = compData;
    }

}
