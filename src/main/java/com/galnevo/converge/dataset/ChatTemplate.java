/*
 * Holds the template reply: a status string and the ChatTemplateData entries under "data", each
 * with an id and message, read-only after parsing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The saved chat templates of a counsellor. */
public class ChatTemplate {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<ChatTemplateData> data;

    public String getStatus() {
        return status;
    }

    public List<ChatTemplateData> getData() {
        return data;
    }
}
