/*
 * Gson reads only the reply's "message" key; the class has no status field.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the questionnaire save call.
 */
public class SAVEQuestionnaireData {
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
