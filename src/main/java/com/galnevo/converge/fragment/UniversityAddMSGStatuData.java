package com.galnevo.converge.fragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of addShortlistedUniversity, updateCourse and deleteAppliedUniversity: a status and its message.
 */
public class UniversityAddMSGStatuData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
