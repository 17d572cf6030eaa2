/*
 * Top-level holder for a video listing as Gson reads it: the "category_data" array becomes a list
 * of VideoCategoryData and "featured_webinar" becomes a list of FeaturedWebinar.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideosData {
    /**
     * Both lists start as null, so a response missing either key leaves that getter returning
     * null, not an empty list.
     */
    @SerializedName("category_data")
    @Expose
    private List<VideoCategoryData> categoryData = null;

    @SerializedName("featured_webinar")
    @Expose
    private List<FeaturedWebinar> featuredWebinar = null;

    public List<VideoCategoryData> getCategoryData() {
        return categoryData;
    }

    public void setCategoryData(List<VideoCategoryData> categoryData) {
        this.categoryData = categoryData;
    }

    public List<FeaturedWebinar> getFeaturedWebinar() {
        return featuredWebinar;
    }

    public void setFeaturedWebinar(List<FeaturedWebinar> featuredWebinar) {
        this.featuredWebinar = featuredWebinar;
    }

}
