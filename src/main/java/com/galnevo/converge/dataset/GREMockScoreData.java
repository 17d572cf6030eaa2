/*
 * Wraps a response holding a list under "data", an object under "overall_performance" and a
 * "status" string. Gson binds each of them and leaves each one null when its key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GREMockScoreData {
    @SerializedName("data")
    @Expose
    private List<GREMockData> data;
    @SerializedName("overall_performance")
    @Expose
    private GREOverallPerformance overall_performance;
    /**
     * Stored as received; nothing here ties its value to whether "data" or "overall_performance"
     * is filled.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<GREMockData> getData() {
        return data;
    }

    public void setData(List<GREMockData> data) {
        this.data = data;
    }

    public GREOverallPerformance getOverall_performance() {
        return overall_performance;
    }

    public void setOverall_performance(GREOverallPerformance overall_performance) {
        this.overall_performance = overall_performance;
    }
}
