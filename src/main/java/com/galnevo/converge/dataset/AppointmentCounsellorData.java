/*
 * Carries a reply of counsellors as Gson maps it: a status string and the entry list under "data",
 * each set by reflection or through the plain setters with no checks, so a missing key leaves the
 * field null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Counsellors who can be booked for a purpose.
 */
public class AppointmentCounsellorData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<AppointmentCounsellorDataDetail> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AppointmentCounsellorDataDetail> getData() {
        return data;
    }

    public void setData(List<AppointmentCounsellorDataDetail> data) {
        this.data = data;
    }
}
