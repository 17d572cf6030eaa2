/*
 * Represents one interview entry: the university, course, department and specialization it
 * concerns, its type, date and time values, the experience text, the questions, and a past-date
 * flag. Each field is a String whose Java name matches its JSON key exactly. None has a default,
 * so an absent key leaves null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InterviewsDataDetail {

    @SerializedName("ids")
    @Expose
    private String ids;

    @SerializedName("interviews_coursename")
    @Expose
    private String interviews_coursename;

    /**
     * The separate "date" and "time" keys are kept apart from "interviews_date" below; this class
     * neither combines nor compares them, so callers choose which to show.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("interviews_experience")
    @Expose
    private String interviews_experience;

    /**
     * Held as a single string; the class does not split it into separate questions.
     */
    @SerializedName("interview_questions")
    @Expose
    private String interview_questions;

    @SerializedName("interviews_universityname")
    @Expose
    private String interviews_universityname;

    @SerializedName("interviews_date")
    @Expose
    private String interviews_date;

    @SerializedName("interviews_type")
    @Expose
    private String interviews_type;

    @SerializedName("interviews_specialization")
    @Expose
    private String interviews_specialization;

    @SerializedName("interviews_department")
    @Expose
    private String interviews_department;

    /**
     * A string flag stored as sent, not computed here from any of the date fields; callers compare
     * its text rather than a boolean.
     */
    @SerializedName("is_pastdate")
    @Expose
    private String is_pastdate;

    public String getIs_pastdate() {
        return is_pastdate;
    }

    public void setIs_pastdate(String is_pastdate) {
        this.is_pastdate = is_pastdate;
    }

    public String getInterviews_universityname() {
        return interviews_universityname;
    }

    public void setInterviews_universityname(String interviews_universityname) {
        this.interviews_universityname = interviews_universityname;
    }

    public String getInterviews_date() {
        return interviews_date;
    }

    public void setInterviews_date(String interviews_date) {
        this.interviews_date = interviews_date;
    }

    public String getInterviews_type() {
        return interviews_type;
    }

    public void setInterviews_type(String interviews_type) {
        this.interviews_type = interviews_type;
    }

    public String getInterviews_coursename() {
        return interviews_coursename;
    }

    public void setInterviews_coursename(String interviews_coursename) {
        this.interviews_coursename = interviews_coursename;
    }

    public String getInterviews_experience() {
        return interviews_experience;
    }

    public void setInterviews_experience(String interviews_experience) {
        this.interviews_experience = interviews_experience;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getInterview_questions() {
        return interview_questions;
    }

    public void setInterview_questions(String interview_questions) {
        this.interview_questions = interview_questions;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInterviews_specialization() {
        return interviews_specialization;
    }

    public void setInterviews_specialization(String interviews_specialization) {
        this.interviews_specialization = interviews_specialization;
    }

    public String getInterviews_department() {
        return interviews_department;
    }

    public void setInterviews_department(String interviews_department) {
        this.interviews_department = interviews_department;
    }

}
