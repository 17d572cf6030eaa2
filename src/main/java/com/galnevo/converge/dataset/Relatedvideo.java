/*
 * Read-only holder that Gson fills from one related-video JSON object; every field is a String,
 * including the counts and the date, and each has a matching getter.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video related to the one being watched.
 */
public class Relatedvideo {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("topic_title")
    @Expose
    private String topicTitle;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Likes and views arrive as text, so parse them before arithmetic or sorting; as strings, "9"
     * sorts after "10".
     */
    @SerializedName("video_likes")
    @Expose
    private String videoLikes;

    @SerializedName("video_date")
    @Expose
    private String videoDate;

    @SerializedName("views")
    @Expose
    private String views;

    /**
     * Field and getter keep the snake_case JSON name, unlike camelCase fields such as topicTitle.
     */
    @SerializedName("share_url")
    @Expose
    private String share_url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getImage() {
        return image;
    }

    public String getVideoLikes() {
        return videoLikes;
    }

    public String getVideoDate() {
        return videoDate;
    }

    public String getViews() {
        return views;
    }

    public String getShare_url() {
        return share_url;
    }
}
