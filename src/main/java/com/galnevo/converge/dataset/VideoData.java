/*
 * Gson fills two lists from one reply: category holds VideoCategoryDataDetail rows that can be
 * stored in Realm, and data holds the featured videos; either list is null if its key is missing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Video categories and the featured videos.
 */
public class VideoData {

    @SerializedName("category")
    @Expose
    private List<VideoCategoryDataDetail> category;

    @SerializedName("data")
    @Expose
    private List<VideoDataDetail> data;

    public List<VideoCategoryDataDetail> getCategory() {
        return category;
    }

    public List<VideoDataDetail> getData() {
        return data;
    }
}
