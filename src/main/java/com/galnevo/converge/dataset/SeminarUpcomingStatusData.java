/*
 * Gson maps a reply with a text status and a single SeminarUpcomingObjectData object, not a list,
 * under the "data" key.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Upcoming events.
 */
public class SeminarUpcomingStatusData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private SeminarUpcomingObjectData data;

    public String getStatus() {
        return status;
    }

    public SeminarUpcomingObjectData getData() {
        return data;
    }
}
