package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveSubjectSwot {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    public String getMessage() {
        return message;
    }

    // Assigns the field to itself, so the value stays unchanged.
    public void setMessage() {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    // Assigns the field to itself, so the value stays unchanged.
    public void setStatus() {
        this.status = status;
    }

    public String getSubjectName() {
        return subjectName;
    }

    // Assigns the field to itself, so the value stays unchanged.
    public void setSubjectName() {
        this.subjectName = subjectName;
    }

}
