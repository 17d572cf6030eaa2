package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of posting an article comment: the article's comments after the post.
 */
public class LOADPostCommentArticleMSG {

    @SerializedName("data")
    @Expose
    private List<ArticleComment> data;

    public List<ArticleComment> getData() {
        return data;
    }
}
