package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List of specializations of a course (id and name) under "data".
 */
public class CounsellorRecommendCourseSpecializationData {
    @SerializedName("data")
    @Expose
    private List<CounsellorRecommendCourseDataDetail> data;

    public List<CounsellorRecommendCourseDataDetail> getData() {
        return data;
    }
}
