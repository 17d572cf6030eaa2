/*
 * Gson fills one mixed-type result from JSON, with text, image, file and sub-item fields all held
 * as Strings and read through getters. Any field whose key is missing from the object stays null,
 * so callers should check before use.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One search result or trending item: a video, article, resource or event. */
public class SearchData {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The type is plain text, not an enum, so branching on it compares strings, and an unknown
     * value matches no case.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * These three keys keep snake_case in both the field and the getter names, unlike the
     * camelCase sub fields below.
     */
    @SerializedName("profile_picture")
    @Expose
    private String profile_picture;
    @SerializedName("featured_image_url")
    @Expose
    private String featured_image_url;
    @SerializedName("content_group_id")
    @Expose
    private String content_group_id;
    @SerializedName("file")
    @Expose
    private String file;
    /**
     * The sub_ keys map to camelCase fields; sub_downloadable is also text, not a boolean, so test
     * its value as a string.
     */
    @SerializedName("sub_description")
    @Expose
    private String subDescription;
    @SerializedName("sub_viewable_url")
    @Expose
    private String subViewableUrl;
    @SerializedName("sub_downloadable")
    @Expose
    private String subDownloadable;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public String getFeatured_image_url() {
        return featured_image_url;
    }

    public String getContent_group_id() {
        return content_group_id;
    }

    public String getFile() {
        return file;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public String getSubViewableUrl() {
        return subViewableUrl;
    }

    public String getSubDownloadable() {
        return subDownloadable;
    }
}
