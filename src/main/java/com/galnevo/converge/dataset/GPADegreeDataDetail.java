/*
 * Binds one JSON object of GPA degree data with Gson: two strings, a nested GPADegreeScore under
 * "eduscores", and a list of GPAScores under "gpa_scores".
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GPADegreeDataDetail {
    @SerializedName("educationalids")
    @Expose
    private String educationalids;

    /**
     * Unlike the other fields, this list starts empty, so a missing "gpa_scores" key gives an
     * empty list; an explicit JSON null or setGpa_scores(null) still leaves it null.
     */
    @SerializedName("gpa_scores")
    @Expose
    private List<GPAScores> gpa_scores = new ArrayList<>();

    @SerializedName("edname")
    @Expose
    private String edname;

    @SerializedName("eduscores")
    @Expose
    private GPADegreeScore eduscores;

    public List<GPAScores> getGpa_scores() {
        return gpa_scores;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getGpa_scores.
     */
    public void setGpa_scores(List<GPAScores> gpa_scores) {
        this.gpa_scores = gpa_scores;
    }

    public String getEducationalids() {
        return educationalids;
    }

    public void setEducationalids(String educationalids) {
        this.educationalids = educationalids;
    }

    public String getEdname() {
        return edname;
    }

    public void setEdname(String edname) {
        this.edname = edname;
    }

    public GPADegreeScore getEduscores() {
        return eduscores;
    }

    public void setEduscores(GPADegreeScore eduscores) {
        this.eduscores = eduscores;
    }
}
