/*
 * Gson target for the sign-in reply that reuses ValidUserMSGStatuData.Data as its account type.
 * Status is compared as text, and data stays null when the JSON omits it.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Sign-in reply: status "true" with the account in data, otherwise a message. */
public class LoginResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private ValidUserMSGStatuData.Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ValidUserMSGStatuData.Data getData() {
        return data;
    }
}
