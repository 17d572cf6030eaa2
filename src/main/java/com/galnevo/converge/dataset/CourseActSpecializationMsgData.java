/*
 * Holds one course and specialization pairing parsed by Gson, with public fields that callers read
 * and write directly. Besides the serialized values it carries a checked flag, which starts false
 * and has no Gson annotations.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseActSpecializationMsgData {

    public boolean checked=false;

    @SerializedName("act_course")
    @Expose
    public String actCourse;

    @SerializedName("act_specialization")
    @Expose
    public String actSpecialization;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("coursename")
    @Expose
    public String coursename;

    @SerializedName("courseid")
    @Expose
    public String courseid;

    @SerializedName("specializationid")
    @Expose
    public String specializationid;

    @SerializedName("specializationname")
    @Expose
    public String specializationname;

    @SerializedName("department_title")
    @Expose
    public String department_title;
    /**
     * Only department_title has accessors. The other fields are reached directly.
     */
    public String getDepartment_title() { return department_title; }
    public void setDepartment_title(String department_title) { this.department_title = department_title; }


}
