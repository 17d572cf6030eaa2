/*
 * Holds the comments of a webinar and their count as Gson maps them: comments is a list of
 * Comment, and commentsCount is a boxed Integer.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebinarCommentData {
    @Expose
    @SerializedName("comments")
    private List<Comment> comments = null;

    /**
     * Read from its own key rather than computed from the list, so it can differ from
     * comments.size(). It is null when absent, and unboxing it then throws.
     */
    @Expose
    @SerializedName("comments_count")
    private Integer commentsCount;

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }
}
