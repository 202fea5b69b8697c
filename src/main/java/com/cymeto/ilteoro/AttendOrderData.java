/*
 * Holds one row of the bach list. Gson fills instances from the "bach_list" array in
 * AttendOrderListData, and AttendFragment then builds a fresh instance for each row through the
 * full constructor. It copies every field and adds the date the list was requested for. Every
 * value stays a string exactly as received, including prices, rates, times and dates, so any
 * arithmetic or formatting is up to the code that reads the getters. There is no no-argument
 * constructor, so fields missing from the JSON are null on Gson-built objects.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class AttendOrderData {

    @SerializedName("account_idx")
    private String account_idx;
    @SerializedName("order_idx")
    private String order_idx;
    @SerializedName("order_site_name")
    private String order_site_name;
    @SerializedName("order_state")
    private String order_state;
    @SerializedName("bach_price")
    private String bach_price;
    @SerializedName("bach_work_rate")
    private String bach_work_rate;
    /**
     * The row's own date from the server, separate from select_date, which AttendFragment sets to
     * the day the list was requested for.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("bach_attend_check")
    private String bach_attend_check;

    @SerializedName("order_start_time")
    private String order_start_time;
    @SerializedName("pay_price")
    private String pay_price;
    @SerializedName("bach_pay_date")
    private String bach_pay_date;
    @SerializedName("bach_site_pay")
    private String bach_site_pay;
    /**
     * Read from the JSON when present; in the fragment-built copies it comes from the fragment's
     * select_date at response time, which matches the requested date.
     */
    @SerializedName("select_date")
    private String select_date;

    /**
     * The argument order must match AttendFragment's call exactly: all thirteen parameters are
     * Strings, so a swapped pair still compiles and puts the value in the wrong field.
     */
    public AttendOrderData(String account_idx, String order_idx, String order_site_name, String order_state, String bach_price, String bach_work_rate, String date, String bach_attend_check, String order_start_time, String pay_price, String bach_pay_date, String bach_site_pay, String select_date) {
        this.account_idx = account_idx;
        this.order_idx = order_idx;
        this.order_site_name = order_site_name;
        this.order_state = order_state;
        this.bach_price = bach_price;
        this.bach_work_rate = bach_work_rate;
        this.date = date;
        this.bach_attend_check = bach_attend_check;
        this.order_start_time = order_start_time;
        this.pay_price = pay_price;

        this.bach_pay_date = bach_pay_date;
        this.bach_site_pay = bach_site_pay;
        this.select_date = select_date;
    }

    public String getAccount_idx() {
        return account_idx;
    }

    public void setAccount_idx(String account_idx) {
        this.account_idx = account_idx;
    }

    public String getOrder_idx() {
        return order_idx;
    }

    public void setOrder_idx(String order_idx) {
        this.order_idx = order_idx;
    }

    public String getOrder_site_name() {
        return order_site_name;
    }

    public void setOrder_site_name(String order_site_name) {
        this.order_site_name = order_site_name;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getBach_price() {
        return bach_price;
    }

    public void setBach_price(String bach_price) {
        this.bach_price = bach_price;
    }

    public String getBach_work_rate() {
        return bach_work_rate;
    }

    public void setBach_work_rate(String bach_work_rate) {
        this.bach_work_rate = bach_work_rate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBach_attend_check() {
        return bach_attend_check;
    }

    public void setBach_attend_check(String bach_attend_check) {
        this.bach_attend_check = bach_attend_check;
    }

    public String getOrder_start_time() {
        return order_start_time;
    }

    public void setOrder_start_time(String order_start_time) {
        this.order_start_time = order_start_time;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getBach_pay_date() {
        return bach_pay_date;
    }

    public void setBach_pay_date(String bach_pay_date) {
        this.bach_pay_date = bach_pay_date;
    }

    public String getBach_site_pay() {
        return bach_site_pay;
    }

    public void setBach_site_pay(String bach_site_pay) {
        this.bach_site_pay = bach_site_pay;
    }

    public String getSelect_date() {
        return select_date;
    }

    public void setSelect_date(String select_date) {
        this.select_date = select_date;
    }
}
