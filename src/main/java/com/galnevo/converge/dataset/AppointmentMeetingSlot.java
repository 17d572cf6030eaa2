/*
 * Wraps a slot reply as Gson reads it: a status string plus one detail per branch under "data"; no
 * field is checked, so a key absent from the JSON leaves its field null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Meeting slots of a counsellor on one date, per branch.
 */
public class AppointmentMeetingSlot {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Each element groups the slots of one branch on the date asked for.
     */
    @SerializedName("data")
    @Expose
    private List<AppointmentMeetingSlotDetail> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AppointmentMeetingSlotDetail> getData() {
        return data;
    }

    public void setData(List<AppointmentMeetingSlotDetail> data) {
        this.data = data;
    }
}
