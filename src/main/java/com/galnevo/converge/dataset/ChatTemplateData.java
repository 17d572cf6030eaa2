/*
 * Maps one saved template to its id and message text; both are set only by Gson, since the class
 * has getters and no setters.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A saved chat message template of a counsellor. */
public class ChatTemplateData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("message")
    @Expose
    private String message;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
