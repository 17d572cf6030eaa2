/*
 * Gson maps the add reply into two strings, status and message; the status stays text, so compare
 * it with equals rather than parsing it.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of addSOPCustomization. A status of "1" means saved.
 */
public class SOPCustomizationAddMSGStatuData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
