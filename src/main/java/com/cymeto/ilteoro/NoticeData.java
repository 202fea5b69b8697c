/*
 * Row model for notice and inquiry lists. Gson maps it from JSON through the @SerializedName keys,
 * and code can also build it directly through the constructor. type decides which detail page
 * NoticeAdapter opens ("notice" or "inquiry"), and an empty board_answer hides the answer badge.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class NoticeData {
    @SerializedName("board_idx")
    private String board_idx;

    @SerializedName("board_title")
    private String board_title;

    @SerializedName("board_answer")
    private String board_answer;

    @SerializedName("board_regdate")
    private String board_regdate;

    /**
     * NoticeAdapter compares this with equals, so it must be non-null for any row the user can
     * tap.
     */
    @SerializedName("type")
    private String type;

    public NoticeData(String board_idx, String board_title, String board_answer, String board_regdate, String type) {
        this.board_idx = board_idx;
        this.board_title = board_title;
        this.board_answer = board_answer;
        this.board_regdate = board_regdate;
        this.type = type;
    }

    public String getBoard_idx() {
        return board_idx;
    }

    public void setBoard_idx(String board_idx) {
        this.board_idx = board_idx;
    }

    public String getBoard_title() {
        return board_title;
    }

    public void setBoard_title(String board_title) {
        this.board_title = board_title;
    }

    public String getBoard_answer() {
        return board_answer;
    }

    public void setBoard_answer(String board_answer) {
        this.board_answer = board_answer;
    }

    public String getBoard_regdate() {
        return board_regdate;
    }

    public void setBoard_regdate(String board_regdate) {
        this.board_regdate = board_regdate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
