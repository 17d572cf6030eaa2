package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of loadCoursesSpecialization and loadCourses: courses with their specializations.
 */
public class UniversityCourse {

    @SerializedName("data")
    @Expose
    private List<UniversityCourseData> data;

    public List<UniversityCourseData> getData() {
        return data;
    }
}
