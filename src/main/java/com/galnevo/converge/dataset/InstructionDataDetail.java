/*
 * Gson fills title, description and modulename from the same-named keys and exposes them only
 * through getters. The description text is stored unparsed, so the caller handles rendering it.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One instruction: title, HTML description and the sub-module it opens.
 */
public class InstructionDataDetail {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("modulename")
    @Expose
    private String modulename;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getModulename() {
        return modulename;
    }
}
