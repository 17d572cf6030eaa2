/*
 * Gson maps one video row into Strings only, so views must be parsed before arithmetic and the
 * dates before any comparison. The class does no conversion or checks, and any key the reply lacks
 * leaves its field null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video row. Counts and dates are kept as text.
 */
public class VideoCategorywiseDataDetail {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * The topic this video belongs to, kept as text and not checked here.
     */
    @SerializedName("topic_id")
    @Expose
    private String topic_id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("presenter_name")
    @Expose
    private String presenter_name;

    @SerializedName("presenter_image")
    @Expose
    private String presenter_image;

    /**
     * The thumbnail address exactly as sent; nothing here checks or builds it.
     */
    @SerializedName("video_image_url")
    @Expose
    private String video_image_url;

    /**
     * Text such as "120": Integer.parseInt gives 120, but null or a non-digit string makes
     * parseInt throw NumberFormatException.
     */
    @SerializedName("views")
    @Expose
    private String views;

    /**
     * date, watched_date, created_date and modified_date are four separate keys; none is derived
     * from another, and their format is whatever the server sends.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("watched_date")
    @Expose
    private String watched_date;

    @SerializedName("module_name")
    @Expose
    private String module_name;

    /**
     * An id kept as text, separate from id and topic_id.
     */
    @SerializedName("content_group_id")
    @Expose
    private String content_group_id;

    @SerializedName("created_date")
    @Expose
    private String created_date;

    @SerializedName("modified_date")
    @Expose
    private String modified_date;

    /**
     * Raw status text of the row; its values are not checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPresenter_name() {
        return presenter_name;
    }

    public String getPresenter_image() {
        return presenter_image;
    }

    public String getVideo_image_url() {
        return video_image_url;
    }

    public String getViews() {
        return views;
    }

    public String getDate() {
        return date;
    }

    public String getWatched_date() {
        return watched_date;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getContent_group_id() {
        return content_group_id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getStatus() {
        return status;
    }
}
