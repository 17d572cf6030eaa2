/*
 * Gson maps one shortlist entry from JSON. Most keys become strings, and admits_data becomes a
 * nested AdmitsData object. There are no setters, so once Gson has filled the fields the getters
 * only read them. Any key missing from the reply leaves its field null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One university of the student's shortlist, with its course, category, deadline and admit decision.
 */
public class UniversityMyListDetail {

    /**
     * Held under the JSON key ids, separate from universityid below.
     */
    @SerializedName("ids")
    @Expose
    private String ids;

    /**
     * The universityid and actunivid keys are bound to two separate fields; nothing in this class
     * links them.
     */
    @SerializedName("universityid")
    @Expose
    private String universityid;

    @SerializedName("university")
    @Expose
    private String university;

    @SerializedName("univ_logo")
    @Expose
    private String univ_logo;

    @SerializedName("department")
    @Expose
    private String department;

    @SerializedName("course")
    @Expose
    private String course;

    /**
     * Field names mix JSON-style underscores (course_id, specialization_id) with camel case
     * (actCourse). Each getter is named after its field, which gives getCourse_id() but
     * getActCourse().
     */
    @SerializedName("course_id")
    @Expose
    private String course_id;

    @SerializedName("act_course")
    @Expose
    private String actCourse;

    @SerializedName("specialization")
    @Expose
    private String specialization;

    @SerializedName("specialization_id")
    @Expose
    private String specialization_id;

    @SerializedName("act_specialization")
    @Expose
    private String actSpecialization;

    @SerializedName("actunivid")
    @Expose
    private String actunivid;

    /**
     * Category and status are free strings; no enum or check limits their values here.
     */
    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The deadline and deadline_title keys arrive separately, and the date stays unparsed text.
     */
    @SerializedName("deadline")
    @Expose
    private String deadline;

    @SerializedName("deadline_title")
    @Expose
    private String deadline_title;

    @SerializedName("created_date")
    @Expose
    private String created_date;

    @SerializedName("meta_date")
    @Expose
    private String meta_date;

    /**
     * The only non-string field: Gson builds an AdmitsData from the admits_data object, or leaves
     * the field null when that object is absent.
     */
    @SerializedName("admits_data")
    @Expose
    private AdmitsData admitsData;

    public String getIds() {
        return ids;
    }

    public String getUniversityid() {
        return universityid;
    }

    public String getUniversity() {
        return university;
    }

    public String getUniv_logo() {
        return univ_logo;
    }

    public String getDepartment() {
        return department;
    }

    public String getCourse() {
        return course;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getActCourse() {
        return actCourse;
    }

    public String getSpecialization() {
        return specialization;
    }

    public String getSpecialization_id() {
        return specialization_id;
    }

    public String getActSpecialization() {
        return actSpecialization;
    }

    public String getActunivid() {
        return actunivid;
    }

    public String getCategory() {
        return category;
    }

    public String getStatus() {
        return status;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getDeadline_title() {
        return deadline_title;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getMeta_date() {
        return meta_date;
    }

    public AdmitsData getAdmitsData() {
        return admitsData;
    }
}
