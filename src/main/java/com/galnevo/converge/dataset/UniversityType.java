package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getUniversityTypes: the university types to filter by.
 */
public class UniversityType {

    @SerializedName("data")
    @Expose
    private List<UniversityTypeData> data;

    public List<UniversityTypeData> getData() {
        return data;
    }
}
