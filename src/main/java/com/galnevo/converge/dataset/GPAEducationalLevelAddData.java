package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One education level offered when adding a GPA entry.
 */
public class GPAEducationalLevelAddData {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
