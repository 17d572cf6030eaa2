package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of lorRecommender: the student's recommenders. The status is the text "true" on success.
 */
public class LORRecommenderData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<LORRecommenderDataDetail> data;

    public String getStatus() {
        return status;
    }

    public List<LORRecommenderDataDetail> getData() {
        return data;
    }
}
