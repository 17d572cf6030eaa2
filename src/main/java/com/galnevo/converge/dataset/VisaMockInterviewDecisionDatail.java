/*
 * Carries two lists of decision strings that Gson fills from the your_decision and
 * university_decision JSON arrays.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisaMockInterviewDecisionDatail {
    /**
     * Either list is null when its key is absent. Nothing in this class ties the two lists
     * together by index or length.
     */
    @Expose
    @SerializedName("your_decision")
    private List<String> your_decision;

    @Expose
    @SerializedName("university_decision")
    private List<String> university_decision;

    public List<String> getYour_decision() {
        return your_decision;
    }

    public void setYour_decision(List<String> your_decision) {
        this.your_decision = your_decision;
    }

    public List<String> getUniversity_decision() {
        return university_decision;
    }

    public void setUniversity_decision(List<String> university_decision) {
        this.university_decision = university_decision;
    }
}
