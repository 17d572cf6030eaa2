package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of loadUniversitiesList for the application forms: university names and ids.
 */
public class UniversityData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<UniversityDataDetails> data;

    public String getStatus() {
        return status;
    }

    public List<UniversityDataDetails> getData() {
        return data;
    }
}
