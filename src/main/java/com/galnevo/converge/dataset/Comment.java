/*
 * Maps one comment to its author name, picture, text and creation date, all strings with getters
 * only; unlike ArticleComment it has no id and no replies.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One comment of a webinar.
 */
public class Comment {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    @SerializedName("comment")
    @Expose
    private String comment;

    /**
     * Kept as the server sends it; no date parsing happens here.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    public String getUsername() {
        return username;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
