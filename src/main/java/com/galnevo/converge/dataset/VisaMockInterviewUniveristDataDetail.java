/*
 * Holds the chosen university details of a mock visa interview as Gson maps them: name, course,
 * interview date, fees, expenses, a decision and two ids. Every value is a string, including the
 * date and the money amounts, so any date handling or arithmetic is left to callers.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaMockInterviewUniveristDataDetail {
    @Expose
    @SerializedName("university_name")
    private String university_name;

    @Expose
    @SerializedName("course_name")
    private String course_name;

    /**
     * Kept as raw text; no date format is parsed or enforced here.
     */
    @Expose
    @SerializedName("interview_date")
    private String interview_date;

    /**
     * Tuition and both expense amounts are text, so totalling them needs parsing, and a null or ""
     * value must be handled before that.
     */
    @Expose
    @SerializedName("university_tuition_fee")
    private String university_tuition_fee;

    @Expose
    @SerializedName("living_expenses")
    private String living_expenses;


    /**
     * This field and the three below it start as the empty string, so a JSON without them yields
     * "". University name, course, interview date, tuition fee and living expenses stay null
     * instead, so the two groups need different empty checks.
     */
    @Expose
    @SerializedName("decision")
    private String decision="";

    @Expose
    @SerializedName("miscellaneous_expenses")
    private String miscellaneous_expenses="";

    @Expose
    @SerializedName("consulate_id")
    private String consulate_id="";

    @Expose
    @SerializedName("university_id")
    private String university_id="";

    public String getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(String university_id) {
        this.university_id = university_id;
    }
    public String getConsulate_id() {
        return consulate_id;
    }

    public void setConsulate_id(String consulate_id) {
        this.consulate_id = consulate_id;
    }



    public String getMiscellaneous_expenses() {
        return miscellaneous_expenses;
    }

    public void setMiscellaneous_expenses(String miscellaneous_expenses) {
        this.miscellaneous_expenses = miscellaneous_expenses;
    }

    public String getDecision() {
        return decision;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

    public String getUniversity_name() {
        return university_name;
    }

    public void setUniversity_name(String university_name) {
        this.university_name = university_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getInterview_date() {
        return interview_date;
    }

    public void setInterview_date(String interview_date) {
        this.interview_date = interview_date;
    }

    public String getUniversity_tuition_fee() {
        return university_tuition_fee;
    }

    public void setUniversity_tuition_fee(String university_tuition_fee) {
        this.university_tuition_fee = university_tuition_fee;
    }

    public String getLiving_expenses() {
        return living_expenses;
    }

    public void setLiving_expenses(String living_expenses) {
        this.living_expenses = living_expenses;
    }
}
