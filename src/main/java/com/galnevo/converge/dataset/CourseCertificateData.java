/*
 * Holds the profile's courses and certifications: a status string and the detail entries under
 * "data", both with setters that store values as given, so a missing key or a null argument leaves
 * the field null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Courses and certifications of the profile (getCourseCertificateDetails).
 */
public class CourseCertificateData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<CourseCertificateDataDetail> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CourseCertificateDataDetail> getData() {
        return data;
    }

    public void setData(List<CourseCertificateDataDetail> data) {
        this.data = data;
    }
}
