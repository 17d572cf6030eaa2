/*
 * Gson model of a reply holding a status string and a data array of
 * ApplicationFormFillingUniversityDataDetails. Callers read both through getters, and the class
 * has no setters.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of loadUniversitiesList: the universities chosen for application forms.
 */
public class ApplicationFormFillingUniversityData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<ApplicationFormFillingUniversityDataDetails> data;

    public String getStatus() {
        return status;
    }

    public List<ApplicationFormFillingUniversityDataDetails> getData() {
        return data;
    }
}
