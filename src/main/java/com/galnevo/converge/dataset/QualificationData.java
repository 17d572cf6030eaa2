/*
 * Holds a qualification list reply that Gson builds from JSON: a boolean status and a list of
 * QualificationDataDetail entries, each with an id and a name.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * List of qualifications (fields of study, degrees) for the profile and interest forms.
 */
public class QualificationData {

    /**
     * Boxed Boolean, so it stays null when the reply has no status key, and unboxing it into a
     * plain boolean then throws a NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("data")
    @Expose
    private List<QualificationDataDetail> data;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<QualificationDataDetail> getData() {
        return data;
    }

    public void setData(List<QualificationDataDetail> data) {
        this.data = data;
    }
}
