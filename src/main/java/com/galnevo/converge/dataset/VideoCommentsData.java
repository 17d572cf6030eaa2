package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Comments of a video; replies come in each comment's children.
 */
public class VideoCommentsData {

    @SerializedName("data")
    @Expose
    private List<ArticleComment> data;

    public List<ArticleComment> getData() {
        return data;
    }
}
