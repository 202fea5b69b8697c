/*
 * Holds one Gson-parsed response: a result string, an array of site entries, and three groups of
 * six figures prefixed today_, nmonth_ and pmonth_, all kept as Strings. Callers read values
 * through the getters and must parse any text they use as a number. A key missing from the JSON
 * leaves its field at its default, so every String starts as empty while the site array starts as
 * null. The setters replace a field without checking the value.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderMonthlyListData {

    @SerializedName("result")
    private String result = "";

    @Expose
    @SerializedName("attend_site_list")
    private OrderMonthlySiteData[] orderMonthlySiteData;

    /**
     * The three groups share the same six suffixes (price, inwon, vat, add_price, give_price,
     * non_give_price), so a figure is found by prefix plus suffix, e.g. pmonth_ plus vat.
     */
    @SerializedName("today_price")
    private String today_price = "";
    @SerializedName("today_inwon")
    private String today_inwon = "";
    @SerializedName("today_vat")
    private String today_vat = "";
    @SerializedName("today_add_price")
    private String today_add_price = "";
    @SerializedName("today_give_price")
    private String today_give_price = "";
    @SerializedName("today_non_give_price")
    private String today_non_give_price = "";

    @SerializedName("nmonth_price")
    private String nmonth_price = "";
    @SerializedName("nmonth_inwon")
    private String nmonth_inwon = "";
    @SerializedName("nmonth_vat")
    private String nmonth_vat = "";
    @SerializedName("nmonth_add_price")
    private String nmonth_add_price = "";
    @SerializedName("nmonth_give_price")
    private String nmonth_give_price = "";
    @SerializedName("nmonth_non_give_price")
    private String nmonth_non_give_price = "";

    @SerializedName("pmonth_price")
    private String pmonth_price = "";
    @SerializedName("pmonth_inwon")
    private String pmonth_inwon = "";
    @SerializedName("pmonth_vat")
    private String pmonth_vat = "";
    @SerializedName("pmonth_add_price")
    private String pmonth_add_price = "";
    @SerializedName("pmonth_give_price")
    private String pmonth_give_price = "";
    @SerializedName("pmonth_non_give_price")
    private String pmonth_non_give_price = "";

    /**
     * Returns the empty string, not null, when the response had no result key.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object
     * too.
     */
    public OrderMonthlySiteData[] getOrderMonthlySiteData() {
        return orderMonthlySiteData;
    }

    /**
     * Stores the reference as given; passing null matches a response without the key.
     */
    public void setOrderMonthlySiteData(OrderMonthlySiteData[] orderMonthlySiteData) {
        this.orderMonthlySiteData = orderMonthlySiteData;
    }

    public String getToday_price() {
        return today_price;
    }

    public void setToday_price(String today_price) {
        this.today_price = today_price;
    }

    public String getToday_inwon() {
        return today_inwon;
    }

    public void setToday_inwon(String today_inwon) {
        this.today_inwon = today_inwon;
    }

    public String getToday_vat() {
        return today_vat;
    }

    public void setToday_vat(String today_vat) {
        this.today_vat = today_vat;
    }

    public String getToday_add_price() {
        return today_add_price;
    }

    public void setToday_add_price(String today_add_price) {
        this.today_add_price = today_add_price;
    }

    public String getToday_give_price() {
        return today_give_price;
    }

    public void setToday_give_price(String today_give_price) {
        this.today_give_price = today_give_price;
    }

    public String getToday_non_give_price() {
        return today_non_give_price;
    }

    public void setToday_non_give_price(String today_non_give_price) {
        this.today_non_give_price = today_non_give_price;
    }

    public String getNmonth_price() {
        return nmonth_price;
    }

    public void setNmonth_price(String nmonth_price) {
        this.nmonth_price = nmonth_price;
    }

    public String getNmonth_inwon() {
        return nmonth_inwon;
    }

    public void setNmonth_inwon(String nmonth_inwon) {
        this.nmonth_inwon = nmonth_inwon;
    }

    public String getNmonth_vat() {
        return nmonth_vat;
    }

    public void setNmonth_vat(String nmonth_vat) {
        this.nmonth_vat = nmonth_vat;
    }

    public String getNmonth_add_price() {
        return nmonth_add_price;
    }

    public void setNmonth_add_price(String nmonth_add_price) {
        this.nmonth_add_price = nmonth_add_price;
    }

    public String getNmonth_give_price() {
        return nmonth_give_price;
    }

    public void setNmonth_give_price(String nmonth_give_price) {
        this.nmonth_give_price = nmonth_give_price;
    }

    public String getNmonth_non_give_price() {
        return nmonth_non_give_price;
    }

    public void setNmonth_non_give_price(String nmonth_non_give_price) {
        this.nmonth_non_give_price = nmonth_non_give_price;
    }

    /**
     * Like every String getter here, returns "" when the key was absent and null only after an
     * explicit JSON null.
     */
    public String getPmonth_price() {
        return pmonth_price;
    }

    public void setPmonth_price(String pmonth_price) {
        this.pmonth_price = pmonth_price;
    }

    public String getPmonth_inwon() {
        return pmonth_inwon;
    }

    public void setPmonth_inwon(String pmonth_inwon) {
        this.pmonth_inwon = pmonth_inwon;
    }

    public String getPmonth_vat() {
        return pmonth_vat;
    }

    public void setPmonth_vat(String pmonth_vat) {
        this.pmonth_vat = pmonth_vat;
    }

    public String getPmonth_add_price() {
        return pmonth_add_price;
    }

    public void setPmonth_add_price(String pmonth_add_price) {
        this.pmonth_add_price = pmonth_add_price;
    }

    public String getPmonth_give_price() {
        return pmonth_give_price;
    }

    public void setPmonth_give_price(String pmonth_give_price) {
        this.pmonth_give_price = pmonth_give_price;
    }

    public String getPmonth_non_give_price() {
        return pmonth_non_give_price;
    }

    /**
     * Stores any String, including null or non-numeric text, without validation.
     */
    public void setPmonth_non_give_price(String pmonth_non_give_price) {
        this.pmonth_non_give_price = pmonth_non_give_price;
    }
}
