package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getInterviewCourses: the courses of a university with their specializations.
 */
public class InterviewCourse {

    @SerializedName("data")
    @Expose
    private List<UniversityCourseData> data;

    public List<UniversityCourseData> getData() {
        return data;
    }
}
