/*
 * Pairs a bunya name with a check string, both plain fields with getters and setters. Without Gson
 * annotations, any JSON mapping uses the field names directly.
 */
package com.cymeto.ilteoro;

public class MapBunyaData {
    private String bunya_name;
    private String check;

    public MapBunyaData(String bunya_name, String check) {
        this.bunya_name = bunya_name;
        this.check = check;
    }

    public String getBunya_name() {
        return bunya_name;
    }

    public void setBunya_name(String bunya_name) {
        this.bunya_name = bunya_name;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }
}
