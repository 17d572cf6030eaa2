package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A department in the university detail, with its own labelled values.
 */
public class Department {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("custom_fields")
    @Expose
    private List<CustomField> departmentCustomFields;

    public String getTitle() {
        return title;
    }

    public List<CustomField> getDepartmentCustomFields() {
        return departmentCustomFields;
    }
}
