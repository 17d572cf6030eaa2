/*
 * Models a response made of a status string, final_data holding the chosen university detail, and
 * other_data holding the other admits. Gson builds both nested objects from the matching JSON
 * objects.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaMockInterviewUniveristMSGData {
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Either nested object is null when its key is absent or null in the JSON, so check it before
     * reading its fields.
     */
    @Expose
    @SerializedName("final_data")
    private VisaMockInterviewUniveristDataDetail final_data;

    @Expose
    @SerializedName("other_data")
    private VisaMockInterviewOtherDetail other_data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public VisaMockInterviewUniveristDataDetail getFinal_data() {
        return final_data;
    }

    public void setFinal_data(VisaMockInterviewUniveristDataDetail final_data) {
        this.final_data = final_data;
    }

    public VisaMockInterviewOtherDetail getOther_data() {
        return other_data;
    }

    public void setOther_data(VisaMockInterviewOtherDetail other_data) {
        this.other_data = other_data;
    }
}
