/*
 * Gson-mapped response for mock test scores: a status string, a list of TOEFLMockData entries and
 * one TOEFLOverallPerformance summary, each reached through a getter/setter pair.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TOEFLMockScoreData {

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<TOEFLMockData> data = null;

    public TOEFLOverallPerformance getOverall_performance() {
        return overall_performance;
    }

    public void setOverall_performance(TOEFLOverallPerformance overall_performance) {
        this.overall_performance = overall_performance;
    }

    @SerializedName("overall_performance")
    @Expose
    private TOEFLOverallPerformance overall_performance;

    public List<TOEFLMockData> getData() {
        return data;
    }

    public void setData(List<TOEFLMockData> data) {
        this.data = data;
    }

}
