/*
 * Holds one course as parsed by Gson: identity, display title, degree, custom fields,
 * specializations, deadlines, feedback and several flags kept as strings. The JSON key title fills
 * actualCourseName and name fills name, so the two getters can return different text. Some lists
 * start empty and others start null, which decides whether callers need a null check before
 * iterating.
 */
package com.galnevo.converge.dataset;

import com.galnevo.converge.adapter.CourseDeadline;
import com.galnevo.converge.adapter.Feedback;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Course {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("title")
    @Expose
    private String actualCourseName;

    /**
     * Null until parsed or set.
     */
    @SerializedName("actual_course_specialization")
    @Expose
    private List<String> actualCourseSpecialization = null;

    @SerializedName("degree")
    @Expose
    private String degree;

    /**
     * courseCustomFields and specializations start as empty ArrayLists, so a newly constructed
     * Course can be iterated or appended to without a null check. The other lists start null.
     */
    @SerializedName("custom_fields")
    @Expose
    private List<CustomField> courseCustomFields = new ArrayList<CustomField>();

    @SerializedName("specializations")
    @Expose
    private List<Specialization> specializations = new ArrayList<Specialization>();

    /**
     * Separate from courseCustomFields. It is filled from application_info_custom_fields and is
     * null until then.
     */
    @SerializedName("application_info_custom_fields")
    @Expose
    private List<CustomField> applicationInfoCustomFields = null;

    @SerializedName("course_deadlines")
    @Expose
    private List<CourseDeadline> courseDeadlines = null;

    @SerializedName("stem")
    @Expose
    private String stem;

    /**
     * english_proficiency_mandatory, gre_gmat_mandatory and stem are kept as the raw JSON strings,
     * so callers compare text rather than test a boolean.
     */
    @SerializedName("english_proficiency_mandatory")
    @Expose
    private String english_proficiency_mandatory;

    @SerializedName("gre_gmat_mandatory")
    @Expose
    private String gre_gmat_mandatory;

    @SerializedName("feedback")
    @Expose
    private List<Feedback> feedback = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActualCourseName() {
        return actualCourseName;
    }

    public void setActualCourseName(String actualCourseName) {
        this.actualCourseName = actualCourseName;
    }

    public List<String> getActualCourseSpecialization() {
        return actualCourseSpecialization;
    }

    public void setActualCourseSpecialization(List<String> actualCourseSpecialization) {
        this.actualCourseSpecialization = actualCourseSpecialization;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public List<CustomField> getCourseCustomFields() {
        return courseCustomFields;
    }

    public void setCourseCustomFields(List<CustomField> courseCustomFields) {
        this.courseCustomFields = courseCustomFields;
    }

    public List<CustomField> getApplicationInfoCustomFields() {
        return applicationInfoCustomFields;
    }

    public void setApplicationInfoCustomFields(List<CustomField> applicationInfoCustomFields) {
        this.applicationInfoCustomFields = applicationInfoCustomFields;
    }

    public List<CourseDeadline> getCourseDeadlines() {
        return courseDeadlines;
    }

    public void setCourseDeadlines(List<CourseDeadline> courseDeadlines) {
        this.courseDeadlines = courseDeadlines;
    }

    public String getStem() { return stem; }
    public void setStem(String stem) { this.stem = stem; }
    public String getGre_gmat_mandatory() { return gre_gmat_mandatory; }
    public void setGre_gmat_mandatory(String gre_gmat_mandatory) { this.gre_gmat_mandatory = gre_gmat_mandatory; }
    public String getEnglish_proficiency_mandatory() { return english_proficiency_mandatory; }
    public void setEnglish_proficiency_mandatory(String english_proficiency_mandatory) { this.english_proficiency_mandatory = english_proficiency_mandatory; }
    public List<Feedback> getFeedback() { return feedback; }
    public void setFeedback(List<Feedback> feedback) { this.feedback = feedback; }

    public List<Specialization> getSpecializations() { return specializations; }
    public void setSpecializations(List<Specialization> specializations) { this.specializations = specializations; }
}
