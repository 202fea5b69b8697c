package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for the notice, inquiry and set-token calls: result, total_count and the rows
 * under "notice_list" (same shape as AlarmListData).
 * String fields start as "" (Gson uses the implicit no-arg constructor), so a missing key reads
 * as ""; the array stays null when its key is absent.
 */
public class NoticeListData {
    @SerializedName("result")
    private String result = "";
    @SerializedName("total_count")
    private String total_count = "";

    @Expose
    @SerializedName("notice_list")
    private NoticeData[] noticeData;

    public String getResult() {
        return result;
    }

    public String getTotal_count() {
        return total_count;
    }

    public NoticeData[] getNoticeData() {
        return noticeData;
    }
}
