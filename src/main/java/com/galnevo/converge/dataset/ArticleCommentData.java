/*
 * Pairs the comments of one article under "data" with a total under "count", which stays text and
 * is not tied to the list size here.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Comments of an article with their count.
 */
public class ArticleCommentData {

    @SerializedName("data")
    @Expose
    private List<ArticleComment> data;

    @SerializedName("count")
    @Expose
    private String count;

    public List<ArticleComment> getData() {
        return data;
    }

    public String getCount() {
        return count;
    }
}
