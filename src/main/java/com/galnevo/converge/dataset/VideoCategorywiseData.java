/*
 * Gson fills data with one page of a category's video rows; the list is null when the reply lacks
 * a data key.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Videos of one category, page by page.
 */
public class VideoCategorywiseData {

    @SerializedName("data")
    @Expose
    private List<VideoCategorywiseDataDetail> data;

    public List<VideoCategorywiseDataDetail> getData() {
        return data;
    }
}
