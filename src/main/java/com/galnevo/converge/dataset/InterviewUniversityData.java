package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getInterviewUniversities: the student's universities an interview can be added for.
 */
public class InterviewUniversityData {

    @SerializedName("data")
    @Expose
    private List<InterviewUniversity> data;

    public List<InterviewUniversity> getData() {
        return data;
    }
}
