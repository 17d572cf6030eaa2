/*
 * Mutable Gson target for the profile reply: a text status beside one ProfileDataDetail under
 * data. Both fields have setters, so a caller can change the parsed object in place.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile of a student or counsellor (mobapi/Profile/getProfileData).
 */
public class ProfileData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private ProfileDataDetail data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ProfileDataDetail getData() {
        return data;
    }

    public void setData(ProfileDataDetail data) {
        this.data = data;
    }
}
