/*
 * Holds the purpose-list reply: a status text and the purposes under "data" as
 * AppointmentPurposeDataDetail entries, with setters that store values unchecked, so missing keys
 * leave nulls.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Purposes an appointment can be booked for.
 */
public class AppointmentPurposeData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<AppointmentPurposeDataDetail> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AppointmentPurposeDataDetail> getData() {
        return data;
    }

    public void setData(List<AppointmentPurposeDataDetail> data) {
        this.data = data;
    }
}
