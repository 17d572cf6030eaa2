/*
 * Receives one JSON record of text fields plus a list of success stories, mapping snake_case keys
 * onto camelCase public fields. Every value, including ids and dates, stays a string and nothing
 * is parsed.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModInfoStarted {



    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("module_id")
    @Expose
    public String moduleId;
    @SerializedName("created_by")
    @Expose
    public String createdBy;
    @SerializedName("banner_img")
    @Expose
    public String bannerImg;
    @SerializedName("explainer_desc")
    @Expose
    public String explainerDesc;
    @SerializedName("explainer_title")
    @Expose
    public String explainerTitle;
    @SerializedName("video_url")
    @Expose
    public String videoUrl;
    @SerializedName("created_date")
    @Expose
    public String createdDate;
    @SerializedName("modified_date")
    @Expose
    public String modifiedDate;
    /**
     * Null when the key is absent; Gson fills this concrete ArrayList type directly.
     */
    @SerializedName("success_stories")
    @Expose
    public ArrayList<Success_stories> successStories = null;

 
}
