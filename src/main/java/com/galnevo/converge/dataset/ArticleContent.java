/*
 * One sub-section of an article as decoded by Gson: a title, a description, two flags, an ordering
 * value and an image, each bound to the JSON key in its annotation. Every field is a String and
 * stays null when its key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleContent {
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("sub_description")
    @Expose
    private String subDescription;
    /**
     * The viewable and downloadable flags are strings, so a check must compare text rather than
     * read a boolean.
     */
    @SerializedName("sub_viewable")
    @Expose
    private String subViewable;
    @SerializedName("sub_downloadable")
    @Expose
    private String subDownloadable;
    /**
     * Ordering is kept as text; sorting on it directly would put "10" before "9", so parse it
     * before sorting.
     */
    @SerializedName("sub_ordering")
    @Expose
    private String subOrdering;
    @SerializedName("featured_image")
    @Expose
    private String featured_image;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

    public String getSubViewable() {
        return subViewable;
    }

    public void setSubViewable(String subViewable) {
        this.subViewable = subViewable;
    }

    public String getSubDownloadable() {
        return subDownloadable;
    }

    public void setSubDownloadable(String subDownloadable) {
        this.subDownloadable = subDownloadable;
    }

    public String getSubOrdering() {
        return subOrdering;
    }

    public void setSubOrdering(String subOrdering) {
        this.subOrdering = subOrdering;
    }

    public String getFeatured_image() {
        return featured_image;
    }

    public void setFeatured_image(String featured_image) {
        this.featured_image = featured_image;
    }
}
