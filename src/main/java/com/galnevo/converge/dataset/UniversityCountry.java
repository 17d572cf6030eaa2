/*
 * Wraps the reply's data array. Gson builds one UniversityCountryData per element, and a missing
 * data key leaves the list null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of loadCountryStates: countries with their states.
 */
public class UniversityCountry {

    @SerializedName("data")
    @Expose
    private List<UniversityCountryData> data;

    public List<UniversityCountryData> getData() {
        return data;
    }
}
