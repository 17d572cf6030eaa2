/*
 * Gson binds six string keys from one research-list row. The course and the specialization each
 * come as a name plus an id, and uni_count is kept as text.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One course and specialization of the research list, with the number of universities offering it.
 */
public class UniversityResearchData {

    @SerializedName("course_id")
    @Expose
    private String courseId;

    @SerializedName("course_name")
    @Expose
    private String courseName;

    @SerializedName("specialization")
    @Expose
    private String specialization;

    /**
     * This field keeps the underscore of its JSON key, unlike courseId above, and its getter
     * follows that name.
     */
    @SerializedName("specialization_id")
    @Expose
    private String specialization_id;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * The count arrives as a string, so a caller that needs a number must parse it; a missing key
     * leaves it null.
     */
    @SerializedName("uni_count")
    @Expose
    private String uniCount;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getSpecialization() {
        return specialization;
    }

    public String getSpecialization_id() {
        return specialization_id;
    }

    public String getImage() {
        return image;
    }

    public String getUniCount() {
        return uniCount;
    }
}
