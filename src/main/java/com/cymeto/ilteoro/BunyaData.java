/*
 * Holds one bunya name as a mutable value, which BunyaAdapter2 shows as row text.
 */
package com.cymeto.ilteoro;

public class BunyaData {
    private String bunya_name;

    public BunyaData(String bunya_name) {
        this.bunya_name = bunya_name;
    }

    public String getBunya_name() {
        return bunya_name;
    }

    public void setBunya_name(String bunya_name) {
        this.bunya_name = bunya_name;
    }
}
