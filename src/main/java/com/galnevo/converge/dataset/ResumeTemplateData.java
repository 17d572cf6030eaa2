package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of resumeTemplate: the templates and their categories. The status is the text "true" on success.
 */
public class ResumeTemplateData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<ResumeTemplateDataDetail> data;

    @SerializedName("category")
    @Expose
    private List<Category> category;

    public String getStatus() {
        return status;
    }

    public List<ResumeTemplateDataDetail> getData() {
        return data;
    }

    public List<Category> getCategory() {
        return category;
    }
}
