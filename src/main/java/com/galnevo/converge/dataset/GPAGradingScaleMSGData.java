/*
 * Gson fills a status string and a list of GPAGradingScaleDataDetail from the keys status and
 * data; each entry carries only a label, and the list is null when data is missing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Grading scales for the GPA form.
 */
public class GPAGradingScaleMSGData {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<GPAGradingScaleDataDetail> data;

    public String getStatus() {
        return status;
    }

    public List<GPAGradingScaleDataDetail> getData() {
        return data;
    }
}
