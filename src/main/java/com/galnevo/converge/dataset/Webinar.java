/*
 * Holds one webinar record as Gson maps it from JSON, from ids, title, video and image URLs to
 * several dates, views, status and content group. Every field, including views and each date, is a
 * string, so sorting, counting or formatting must parse the text first. Four fields
 * (channel_image, presenter_image, watched_date and module_name) start as the empty string; the
 * rest stay null when their key is absent. The class has only getters and setters, and none of
 * them checks or converts a value.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Webinar {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("webinar_date")
    private String webinar_date;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("video")
    private String video;
    @Expose
    @SerializedName("video_image_url")
    private String video_image_url;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("category_id")
    private String category_id;
    @Expose
    @SerializedName("topic_id")
    private String topic_id;
    /**
     * Text, not a number: comparing views as strings puts "9" after "10", so parse before sorting
     * or adding.
     */
    @Expose
    @SerializedName("views")
    private String views;
    @Expose
    @SerializedName("presenter_name")
    private String presenter_name;

    /**
     * The dates under webinar_date, date, modified_date, created_date and watched_date are
     * independent fields; no method derives one from another or checks their format.
     */
    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("modified_date")
    private String modified_date;

    /**
     * Defaults to "" so that a JSON without channel_image yields an empty string rather than null,
     * though an explicit JSON null still replaces it.
     */
    @Expose
    @SerializedName("channel_image")
    private String channel_image="";

    @Expose
    @SerializedName("presenter_image")
    private String presenter_image="";

    /**
     * Like the two image fields and module_name, defaults to "" when the key is absent.
     */
    @Expose
    @SerializedName("watched_date")
    private String watched_date="";

    @Expose
    @SerializedName("module_name")
    private String module_name="";

    @Expose
    @SerializedName("created_date")
    private String created_date;

    /**
     * A string here, unlike the Boolean status in VisaModules, so checks must compare the exact
     * text.
     */
    @Expose
    @SerializedName("status")
    private String status;


    @Expose
    @SerializedName("content_group_id")
    private String content_group_id;

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWebinar_date() {
        return webinar_date;
    }

    public void setWebinar_date(String webinar_date) {
        this.webinar_date = webinar_date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo_image_url() {
        return video_image_url;
    }

    public void setVideo_image_url(String video_image_url) {
        this.video_image_url = video_image_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getPresenter_name() {
        return presenter_name;
    }

    public void setPresenter_name(String presenter_name) {
        this.presenter_name = presenter_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getChannel_image() {
        return channel_image;
    }

    public void setChannel_image(String channel_image) {
        this.channel_image = channel_image;
    }

    public String getPresenter_image() {
        return presenter_image;
    }

    public void setPresenter_image(String presenter_image) {
        this.presenter_image = presenter_image;
    }

    public String getWatched_date() {
        return watched_date;
    }

    public void setWatched_date(String watched_date) {
        this.watched_date = watched_date;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getContent_group_id() {
        return content_group_id;
    }

    public void setContent_group_id(String content_group_id) {
        this.content_group_id = content_group_id;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
