/*
 * Gson fills a dashboard reply with a status and message, plus two lists of
 * SOPCustomisationDataDetail: one for customised essays and one for additional essays.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of checkSOPQuestionnaireFinalised: the status, its message, and the customised and additional essays.
 */
public class SOPDashboard {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Both lists use the same row type; each stays null when its JSON key is absent, so check
     * before iterating.
     */
    @SerializedName("customized_essay")
    @Expose
    private List<SOPCustomisationDataDetail> customizedEssay;

    @SerializedName("additional_essay")
    @Expose
    private List<SOPCustomisationDataDetail> additionalEssay;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SOPCustomisationDataDetail> getCustomizedEssay() {
        return customizedEssay;
    }

    public List<SOPCustomisationDataDetail> getAdditionalEssay() {
        return additionalEssay;
    }
}
