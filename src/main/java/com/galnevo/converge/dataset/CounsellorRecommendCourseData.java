/*
 * Wraps the courses under "data" as CounsellorRecommendCourseDataDetail entries, read-only after
 * parsing; null when the key is missing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List of courses (id and name) under "data".
 */
public class CounsellorRecommendCourseData {
    @SerializedName("data")
    @Expose
    private List<CounsellorRecommendCourseDataDetail> data;

    public List<CounsellorRecommendCourseDataDetail> getData() {
        return data;
    }
}
