package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of liking or unliking an article, with the new like count.
 */
public class LOADLikeArticle {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("likes")
    @Expose
    private LikeCount likes;

    public String getMessage() {
        return message;
    }

    public LikeCount getLikes() {
        return likes;
    }
}
