/*
 * Holds the reply to a booking: a status text, a message text and one BookAppointmentDataDetail
 * under "data", not a list, each field settable through plain setters that store values as given.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to booking or rescheduling an appointment.
 */
public class BookAppointmentData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * A single object; when the JSON key is missing Gson leaves it null.
     */
    @SerializedName("data")
    @Expose
    private BookAppointmentDataDetail data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BookAppointmentDataDetail getData() {
        return data;
    }

    public void setData(BookAppointmentDataDetail data) {
        this.data = data;
    }
}
