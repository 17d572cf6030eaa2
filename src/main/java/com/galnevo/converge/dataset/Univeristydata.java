/*
 * Gson fills this university detail from JSON. Name, city, state, country and logo become strings,
 * and the lists are bound element by element to String, CustomField, Department, Course and the
 * adapter package's Feedback type. The getters return the lists themselves, so a caller that
 * changes one changes this object's state.
 */
package com.galnevo.converge.dataset;

import com.galnevo.converge.adapter.Feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The detail of a university: place, logo, images, labelled values, departments, courses and student feedback.
 */
public class Univeristydata {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("univ_logo")
    @Expose
    private String univLogo;

    @SerializedName("univ_images")
    @Expose
    private List<String> univImages;

    /**
     * The JSON key custom_fields is bound to a field with a different name; the field can be
     * renamed safely, but the annotation value must stay as it is.
     */
    @SerializedName("custom_fields")
    @Expose
    private List<CustomField> universityCustomFields;

    @SerializedName("departments")
    @Expose
    private List<Department> departments;

    @SerializedName("courses")
    @Expose
    private List<Course> courses;

    /**
     * A list of lists, because the JSON carries an array of arrays of Feedback entries; each inner
     * list is read separately.
     */
    @SerializedName("student_feedback")
    @Expose
    private List<List<Feedback>> student_feedback;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getUnivLogo() {
        return univLogo;
    }

    public List<String> getUnivImages() {
        return univImages;
    }

    public List<CustomField> getUniversityCustomFields() {
        return universityCustomFields;
    }

    public List<Department> getDepartments() {
        return departments;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public List<List<Feedback>> getStudent_feedback() {
        return student_feedback;
    }
}
