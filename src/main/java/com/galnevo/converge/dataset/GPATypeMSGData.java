/*
 * Gson fills status and a list of GPATypeDataDetail entries from the keys status and data; with no
 * setters, the list is null when the data key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GPA types for the GPA form.
 */
public class GPATypeMSGData {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<GPATypeDataDetail> data;

    public String getStatus() {
        return status;
    }

    public List<GPATypeDataDetail> getData() {
        return data;
    }
}
