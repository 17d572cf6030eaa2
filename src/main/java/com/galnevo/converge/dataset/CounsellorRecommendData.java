package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recommended courses and specializations of a student, under "data".
 */
public class CounsellorRecommendData {
    @SerializedName("data")
    @Expose
    private List<CounsellorRecommendDataDetail> data;

    public List<CounsellorRecommendDataDetail> getData() {
        return data;
    }
}
