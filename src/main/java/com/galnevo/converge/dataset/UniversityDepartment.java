/*
 * Holds one department entry parsed by Gson. It carries course and specialization names and ids,
 * their act_ counterparts, and two in-memory fields for list position and selection.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UniversityDepartment {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The four course and specialization strings start as empty text, so a missing key reads as ""
     * rather than null. The name and act_ fields have no initializer and stay null; an explicit
     * JSON null still sets any of them to null.
     */
    @SerializedName("coursename")
    @Expose
    private String coursename="";

    @SerializedName("courseid")
    @Expose
    private String courseid="";

    @SerializedName("specializationname")
    @Expose
    private String specializationname="";

    @SerializedName("specializationid")
    @Expose
    private String specializationid="";

    @SerializedName("act_specialization")
    @Expose
    private String act_specialization;


    @SerializedName("act_course")
    @Expose
    private String act_course;


    /**
     * arrayposition and isSelected carry no annotations and start at 0 and false as app-side
     * state. isSelected is package-private and boxed, so it can also hold null if set that way.
     */
    private Integer arrayposition=0;

    Boolean isSelected=false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getSpecializationname() {
        return specializationname;
    }

    public void setSpecializationname(String specializationname) {
        this.specializationname = specializationname;
    }

    public String getSpecializationid() {
        return specializationid;
    }

    public void setSpecializationid(String specializationid) {
        this.specializationid = specializationid;
    }

    public String getAct_specialization() {
        return act_specialization;
    }

    public void setAct_specialization(String act_specialization) {
        this.act_specialization = act_specialization;
    }

    public String getAct_course() {
        return act_course;
    }

    public void setAct_course(String act_course) {
        this.act_course = act_course;
    }

    public Integer getArrayposition() {
        return arrayposition;
    }

    public void setArrayposition(Integer arrayposition) {
        this.arrayposition = arrayposition;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    /**
     * Prints every field, including the two unannotated ones. Strings are single-quoted and a null
     * string prints as 'null'. A department named Physics with all defaults gives
     * UniversityDepartment{name='Physics', coursename='', courseid='', specializationname='',
     * specializationid='', act_specialization='null', act_course='null', arrayposition=0,
     * isSelected=false}.
     */
    @Override
    public String toString() {
        return "UniversityDepartment{" +
                "name='" + name + '\'' +
                ", coursename='" + coursename + '\'' +
                ", courseid='" + courseid + '\'' +
                ", specializationname='" + specializationname + '\'' +
                ", specializationid='" + specializationid + '\'' +
                ", act_specialization='" + act_specialization + '\'' +
                ", act_course='" + act_course + '\'' +
                ", arrayposition=" + arrayposition +
                ", isSelected=" + isSelected +
                '}';
    }
}
