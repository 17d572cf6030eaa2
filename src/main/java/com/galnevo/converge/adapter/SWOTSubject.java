package com.galnevo.converge.adapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subject offered by the subject search of the SWOT analysis.
 */
public class SWOTSubject {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
