/*
 * Wraps an education-history reply: a status string and a list of EducationalDataDetail rows. Gson
 * fills both from the keys status and data, and the list stays null if data is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Education history rows of the profile (getEducationDetails).
 */
public class EducationalData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<EducationalDataDetail> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<EducationalDataDetail> getData() {
        return data;
    }

    public void setData(List<EducationalDataDetail> data) {
        this.data = data;
    }
}
