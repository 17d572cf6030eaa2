/*
 * Gson binds the status string and the data array, one UniversityDeadlineData per element. Status
 * is kept as text, so callers compare it as a string.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getUniversityDeadlines: the deadlines of a university course.
 */
public class UniversityDeadline {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<UniversityDeadlineData> data;

    public String getStatus() {
        return status;
    }

    public List<UniversityDeadlineData> getData() {
        return data;
    }
}
