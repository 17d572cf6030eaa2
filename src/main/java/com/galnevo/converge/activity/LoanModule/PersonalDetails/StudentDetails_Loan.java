/*
 * Maps the reply's "data" object onto StudentInfo, whose five public string fields take the JSON
 * keys of the same names and stay null when a key is absent.
 */
package com.galnevo.converge.activity.LoanModule.PersonalDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the student's own profile, used to prefill the loan applicant form.
 */
public class StudentDetails_Loan {
    @Expose
    @SerializedName("data")
    private StudentInfo studentInfo;

    public StudentInfo getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(StudentInfo studentInfo) {
        this.studentInfo = studentInfo;
    }

    /**
     * Static nested so Gson can build it on its own; the fields are public, so callers read them
     * without accessors.
     */
    public static class StudentInfo {
        @Expose
        @SerializedName("first_name")
        public String first_name;

        @Expose
        @SerializedName("last_name")
        public String last_name;

        @Expose
        @SerializedName("email")
        public String email;

        @Expose
        @SerializedName("mobile_no")
        public String mobile_no;

        @Expose
        @SerializedName("alternate_mobile_no")
        public String alternate_mobile_no;
    }
}
