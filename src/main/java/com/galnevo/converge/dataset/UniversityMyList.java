/*
 * Gson builds one UniversityMyListDetail per element of the data array; an absent data key leaves
 * getData() returning null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getMyList: the student's shortlisted universities.
 */
public class UniversityMyList {

    @SerializedName("data")
    @Expose
    private List<UniversityMyListDetail> data;

    public List<UniversityMyListDetail> getData() {
        return data;
    }
}
