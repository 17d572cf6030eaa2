package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The calendar entries (appointments, events, notes, deadlines) of a user.
 */
public class AppointmentCalendarData {

    @SerializedName("data")
    @Expose
    private List<AppointmentCalendar> data;

    public List<AppointmentCalendar> getData() {
        return data;
    }

    public void setData(List<AppointmentCalendar> data) {
        this.data = data;
    }
}
