package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the add-subject call of the SWOT analysis: the server's message, shown to the user.
 */
public class AddSubjectSwot {
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
