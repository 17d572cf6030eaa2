/*
 * Top-level response wrapper decoded by Gson: a status string plus two lists, content_groups and
 * data, each filled from the JSON key of the same name.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticlesFeaturedData {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("content_groups")
    @Expose
    private List<ContentGroup> content_groups;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ArticlesDataDetail> getData() {
        return data;
    }

    public void setData(List<ArticlesDataDetail> data) {
        this.data = data;
    }

    /**
     * Declared below its accessors, which does not affect Gson; a response without a "data" key
     * leaves this null, not an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<ArticlesDataDetail> data = null;

    public List<ContentGroup> getContent_groups() {
        return content_groups;
    }

    public void setContent_groups(List<ContentGroup> content_groups) {
        this.content_groups = content_groups;
    }
}
