/*
 * Gson maps the keys status and message onto two strings; status is text, not a number, so it must
 * be matched as a string. The setters let a reply be built or changed without JSON.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Password-reset request reply: status "0" when the code was sent, and a message.
 */
public class ForgotMSGStatuData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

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
}
