/*
 * Maps one comment from JSON together with its nested replies: children holds further
 * ArticleComment objects of the same shape, so one parse yields a tree of any depth. Flags such as
 * is_mentor and is_exstudent and the reply count arrive as strings, so any test or arithmetic on
 * them works on text. Only comment, username, profilePicture and date have setters; the other
 * fields are filled by Gson alone.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One comment on an article or video; replies come in children.
 */
public class ArticleComment {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Kept under its snake_case name, which the getter getTopic_id mirrors.
     */
    @SerializedName("topic_id")
    @Expose
    private String topic_id;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("is_mentor")
    @Expose
    private String is_mentor;

    @SerializedName("is_exstudent")
    @Expose
    private String is_exstudent;

    /**
     * Text, not a number, and read separately from children, so nothing here keeps it equal to the
     * size of that list.
     */
    @SerializedName("children_count")
    @Expose
    private String children_count;

    /**
     * Self-referencing list; null when the key is missing, so it must be checked before iterating.
     */
    @SerializedName("children")
    @Expose
    private List<ArticleComment> children;

    public String getId() {
        return id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getUserId() {
        return userId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIs_mentor() {
        return is_mentor;
    }

    public String getIs_exstudent() {
        return is_exstudent;
    }

    public String getChildren_count() {
        return children_count;
    }

    public List<ArticleComment> getChildren() {
        return children;
    }
}
