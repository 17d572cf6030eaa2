package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getuniversityResearchList: courses and specializations with their university counts.
 */
public class UniversityResearch {

    @SerializedName("data")
    @Expose
    private List<UniversityResearchData> data;

    public List<UniversityResearchData> getData() {
        return data;
    }
}
