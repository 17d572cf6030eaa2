/*
 * Holds one video entry as Gson reads it from JSON. Each field is bound to its key by
 * @SerializedName, and every value, including counts, flags and dates, is kept as a raw String.
 * The class only stores and returns values: no getter or setter converts, checks or derives
 * anything, so any parsing is left to callers.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoDataDetail {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("topic_id")
    @Expose
    private String topic_id;
    /**
     * webinar_date, last_date, created_date and modified_date are all kept as unparsed strings, in
     * whatever format the JSON supplies.
     */
    @SerializedName("webinar_date")
    @Expose
    private String webinar_date;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("webinar_id")
    @Expose
    private String webinar_id;
    @SerializedName("video")
    @Expose
    private String video;
    @SerializedName("video_image_url")
    @Expose
    private String video_image_url;
    @SerializedName("category_id")
    @Expose
    private String category_id;
    @SerializedName("module_id")
    @Expose
    private String module_id;
    /**
     * views arrives as text, so a caller must parse it before any numeric use. A missing key
     * leaves it null rather than zero.
     */
    @SerializedName("views")
    @Expose
    private String views;
    /**
     * is_featured is also a string, so any comparison against a flag value is done as text by the
     * caller; nothing here maps it to a boolean.
     */
    @SerializedName("is_featured")
    @Expose
    private String is_featured;
    @SerializedName("presenter_name")
    @Expose
    private String presenter_name;
    @SerializedName("last_date")
    @Expose
    private String last_date;
    /**
     * Unlike the other fields, presenter_image starts as an empty string, so an object that Gson
     * builds from JSON without this key returns "" rather than null. An explicit JSON null still
     * replaces it with null, and so does setPresenter_image(null).
     */
    @SerializedName("presenter_image")
    @Expose
    private String presenter_image="";

    @SerializedName("created_date")
    @Expose
    private String created_date;
    @SerializedName("content_group_id")
    @Expose
    private String content_group_id;

    @SerializedName("status")
    @Expose
    private String status;


    @SerializedName("modified_date")
    @Expose
    private String modified_date;

    public String getModified_date() {
        return modified_date;
    }

    /**
     * Setters assign the given value as is, with no null or format checks, so any value can be
     * stored.
     */
    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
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

    public String getWebinar_id() {
        return webinar_id;
    }

    public void setWebinar_id(String webinar_id) {
        this.webinar_id = webinar_id;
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


    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getIs_featured() {
        return is_featured;
    }

    public void setIs_featured(String is_featured) {
        this.is_featured = is_featured;
    }

    public String getPresenter_name() {
        return presenter_name;
    }

    public void setPresenter_name(String presenter_name) {
        this.presenter_name = presenter_name;
    }

    public String getLast_date() {
        return last_date;
    }

    public void setLast_date(String last_date) {
        this.last_date = last_date;
    }

    public String getPresenter_image() {
        return presenter_image;
    }

    public void setPresenter_image(String presenter_image) {
        this.presenter_image = presenter_image;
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
