package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of loadDecisions: the decision choices. The status is the text "true" on success.
 */
public class VisaMockInterviewDecisionMsgData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private VisaMockInterviewDecisionDatail data;

    public String getStatus() {
        return status;
    }

    public VisaMockInterviewDecisionDatail getData() {
        return data;
    }
}
