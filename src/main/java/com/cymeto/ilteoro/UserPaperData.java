/*
 * Holds one document row, either filled by Gson from JSON or built through the seven-argument
 * constructor, and read by UserDocuAdapter to pick the row's buttons and to build the extras it
 * sends to other screens. All seven fields are Strings with no defaults, so a key missing from the
 * JSON leaves its field null.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.SerializedName;

public class UserPaperData {
    @SerializedName("paper_no")
    private String paper_no;

    @SerializedName("paper_target")
    private String paper_target;

    /**
     * The adapter treats only "Y" as a signature document and calls equals on this value, so it
     * must be non-null.
     */
    @SerializedName("write_type")
    private String write_type;

    @SerializedName("paper_title")
    private String paper_title;

    /**
     * Empty means nothing uploaded yet; a non-empty value switches the adapter row to its uploaded
     * look with a view button, and a null value throws during bind.
     */
    @SerializedName("worker_paper")
    private String worker_paper;

    @SerializedName("paper_link")
    private String paper_link;

    /**
     * Sent to other screens as comp_idx or account_idx, depending on which screen is opened.
     */
    @SerializedName("paper_comp_idx")
    private String paper_comp_idx;

    /**
     * Arguments follow field order; swapping two of these Strings still compiles but mislabels the
     * row.
     */
    public UserPaperData(String paper_no, String paper_target, String write_type, String paper_title, String worker_paper, String paper_link, String paper_comp_idx) {
        this.paper_no = paper_no;
        this.paper_target = paper_target;
        this.write_type = write_type;
        this.paper_title = paper_title;
        this.worker_paper = worker_paper;
        this.paper_link = paper_link;
        this.paper_comp_idx = paper_comp_idx;
    }

    // Getter/Setter ==================================
    public String getPaper_no() {
        return paper_no;
    }

    public void setPaper_no(String paper_no) {
        this.paper_no = paper_no;
    }

    public String getPaper_target() {
        return paper_target;
    }

    public void setPaper_target(String paper_target) {
        this.paper_target = paper_target;
    }

    public String getWrite_type() {
        return write_type;
    }

    public void setWrite_type(String write_type) {
        this.write_type = write_type;
    }

    public String getPaper_title() {
        return paper_title;
    }

    public void setPaper_title(String paper_title) {
        this.paper_title = paper_title;
    }

    public String getWorker_paper() {
        return worker_paper;
    }

    public void setWorker_paper(String worker_paper) {
        this.worker_paper = worker_paper;
    }

    public String getPaper_link() {
        return paper_link;
    }

    public void setPaper_link(String paper_link) {
        this.paper_link = paper_link;
    }

    public String getPaper_comp_idx() {
        return paper_comp_idx;
    }

    public void setPaper_comp_idx(String paper_comp_idx) {
        this.paper_comp_idx = paper_comp_idx;
    }
}
