/*
 * Gson fills status and a list of GPADegreeDataDetail from the keys status and data; there are no
 * setters, and a missing data key leaves the list null rather than empty.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Degrees of a student with their GPA scores.
 */
public class GPADegreeMSGData {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<GPADegreeDataDetail> data;

    public String getStatus() {
        return status;
    }

    public List<GPADegreeDataDetail> getData() {
        return data;
    }
}
