package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One interview type offered when an interview is added.
 */
public class InterviewsTypeData {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
