/*
 * Holds one essay row that Gson fills from JSON, with ids and display names for its university and
 * specialization, the essay text, and status and label fields. Every JSON-mapped field is a
 * read-only String. The only mutable state is notificationCount, which callers set and read on
 * each row.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One SOP customisation or additional essay. The notification count is kept on the device and never read from JSON.
 */
public class SOPCustomisationDataDetail {

    /**
     * Kept as text like every id here, so compare ids with equals, not ==.
     */
    @SerializedName("meta_id")
    @Expose
    private String metaId;

    @SerializedName("university")
    @Expose
    private String university;

    @SerializedName("university_id")
    @Expose
    private String universityId;

    @SerializedName("specialization")
    @Expose
    private String specialization;

    @SerializedName("specialization_id")
    @Expose
    private String specializationId;

    @SerializedName("essay")
    @Expose
    private String essay;

    @SerializedName("machine_name")
    @Expose
    private String machineName;

    @SerializedName("button_name")
    @Expose
    private String buttonName;

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Confirmation flag is a String, not a boolean, so callers must compare its text value.
     */
    @SerializedName("is_confirmed")
    @Expose
    private String isConfirmed;

    private int notificationCount;

    public String getMetaId() {
        return metaId;
    }

    public String getUniversity() {
        return university;
    }

    public String getUniversityId() {
        return universityId;
    }

    public String getSpecialization() {
        return specialization;
    }

    public String getSpecializationId() {
        return specializationId;
    }

    public String getEssay() {
        return essay;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getComment() {
        return comment;
    }

    public String getStatus() {
        return status;
    }

    public String getIsConfirmed() {
        return isConfirmed;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    /**
     * This is the only setter in the class, and it overwrites the value rather than adding to it,
     * so pass the full count.
     */
    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
}
