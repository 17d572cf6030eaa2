package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Education levels for the GPA form: those to add and those to edit.
 */
public class GPAEducationalLevelMSGData {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private GPAEducationalLevelData data;

    public String getStatus() {
        return status;
    }

    public GPAEducationalLevelData getData() {
        return data;
    }
}
