/*
 * Gson builds one UniversitySearchData per element of the reply's data array; the list is null
 * when that key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getUniversitySearch and getResearchUniversity: universities found.
 */
public class UniversitySearch {

    @SerializedName("data")
    @Expose
    private List<UniversitySearchData> data;

    public List<UniversitySearchData> getData() {
        return data;
    }
}
