package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of loadExStudentUniListFilter: the university and course names to filter ex-students by.
 */
public class UniversityExstudentSearchFormData {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /** The names offered by the filter. */
    public static class Data {

        @SerializedName("universities")
        @Expose
        private List<String> universities;

        @SerializedName("courses")
        @Expose
        private List<String> courses;

        public List<String> getUniversities() {
            return universities;
        }

        public List<String> getCourses() {
            return courses;
        }
    }
}
