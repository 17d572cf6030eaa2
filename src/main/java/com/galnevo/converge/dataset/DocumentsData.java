/*
 * Gson maps the JSON keys sub_title and sub_description onto two private strings; the getters and
 * setters read and replace them without checks, so either stays null when its key is missing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One required document: its title and an HTML description of what to upload.
 */
public class DocumentsData {

    @SerializedName("sub_title")
    @Expose
    private String subTitle;

    @SerializedName("sub_description")
    @Expose
    private String subDescription;

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * The setters let code build or change an entry without JSON; null or empty text passes
     * through unchanged.
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }
}
