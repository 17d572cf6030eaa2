/*
 * Gson maps the status and message text, the list of consulates and a CurrentConsulate object;
 * each part is null when its key is missing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getConsulates/setConsulates: the consulates, the student's current one and a message.
 */
public class VisaMockInterviewConsulantMSGData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<VisaMockInterviewConsulantData> data;

    /**
     * Read from current_consulate as a separate object, not as an index into data; it is null when
     * that key is absent or null.
     */
    @SerializedName("current_consulate")
    @Expose
    private CurrentConsulate currentConsulate;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<VisaMockInterviewConsulantData> getData() {
        return data;
    }

    public CurrentConsulate getCurrentConsulate() {
        return currentConsulate;
    }
}
