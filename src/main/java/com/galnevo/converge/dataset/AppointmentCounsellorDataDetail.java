/*
 * One counsellor entry decoded by Gson, with each field bound to the JSON key named in its
 * @SerializedName, so renaming a Java field is harmless but changing an annotation string breaks
 * decoding. Any key missing from the response leaves its field null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentCounsellorDataDetail {
    @SerializedName("counsellor_name")
    @Expose
    private String counsellorName;
    /**
     * The appointment count arrives and is kept as text, so callers that need a number must parse
     * it and handle null.
     */
    @SerializedName("no_of_appointments")
    @Expose
    private String noOfAppointments;
    @SerializedName("counsellor_id")
    @Expose
    private String counsellorId;
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;
    @SerializedName("designation")
    @Expose
    private String designation;

    public String getCounsellorName() {
        return counsellorName;
    }

    public void setCounsellorName(String counsellorName) {
        this.counsellorName = counsellorName;
    }

    public String getCounsellorId() {
        return counsellorId;
    }

    public void setCounsellorId(String counsellorId) {
        this.counsellorId = counsellorId;
    }

    public String getNoOfAppointments() {
        return noOfAppointments;
    }

    public void setNoOfAppointments(String noOfAppointments) {
        this.noOfAppointments = noOfAppointments;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }
}
