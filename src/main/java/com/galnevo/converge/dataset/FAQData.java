/*
 * Wraps a Gson-parsed response: a Boolean status, a content_id string, and the JSON array under
 * "data" read into a list of FAQDataDetail items.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FAQData {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("content_id")
    @Expose
    private String content_id;
    /**
     * Initialized to null, so a response without a data key makes the getter return null rather
     * than an empty list; callers must check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<FAQDataDetail> fAQDataDetail = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<FAQDataDetail> getFAQDataDetail() {
        return fAQDataDetail;
    }

    public void setFAQDataDetail(List<FAQDataDetail> fAQDataDetail) {
        this.fAQDataDetail = fAQDataDetail;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }
}
