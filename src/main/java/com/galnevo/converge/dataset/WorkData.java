/*
 * Gson wrapper for a status string and the list of work rows. Unlike the read-only models beside
 * it, it has setters, so callers may replace either value after parsing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Work experience rows of the profile (getWorkDetails).
 */
public class WorkData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<WorkDataDetail> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<WorkDataDetail> getData() {
        return data;
    }

    public void setData(List<WorkDataDetail> data) {
        this.data = data;
    }
}
