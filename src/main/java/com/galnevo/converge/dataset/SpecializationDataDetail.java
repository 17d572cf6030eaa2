package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One specialization of a course in the application form screens.
 */
public class SpecializationDataDetail {

    @SerializedName("sname")
    @Expose
    private String sname;

    public String getSname() {
        return sname;
    }
}
