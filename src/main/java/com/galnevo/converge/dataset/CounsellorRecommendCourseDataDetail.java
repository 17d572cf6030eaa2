package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One course (or specialization): id and name. "confirmed" is not sent by the server; the screens
 * set it for the courses the student has confirmed.
 */
public class CounsellorRecommendCourseDataDetail {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    private boolean confirmed;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }
}
