/*
 * Holds one condition entry of three strings, either mapped by Gson from condition_type,
 * condition_name and condition_check or built through the constructor.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class ConditionData {

    @SerializedName("condition_type")
    private String condition_type;

    @SerializedName("condition_name")
    private String condition_name;

    @SerializedName("condition_check")
    private String condition_check;

    /**
     * Arguments go in type, name, check order. All three are Strings, so a swapped call still
     * compiles. condition_check stays text, so any test of whether a condition is checked is a
     * string comparison in the caller.
     */
    public ConditionData(String condition_type, String condition_name, String condition_check) {
        this.condition_type = condition_type;
        this.condition_name = condition_name;
        this.condition_check = condition_check;
    }

    public String getCondition_type() {
        return condition_type;
    }

    public void setCondition_type(String condition_type) {
        this.condition_type = condition_type;
    }

    public String getCondition_name() {
        return condition_name;
    }

    public void setCondition_name(String condition_name) {
        this.condition_name = condition_name;
    }

    public String getCondition_check() {
        return condition_check;
    }

    public void setCondition_check(String condition_check) {
        this.condition_check = condition_check;
    }
}
