/*
 * Maps one JSON record into String fields through Gson's key annotations: the student's identity,
 * contact, intake, payment and course data, test scores and document names. Its keys are a subset
 * of those in UnassignedCounsellor, with identical key strings. The two classes share no code, so
 * a key that changes on the server must be updated in each by hand.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is an annotated String with no initializer, so any key missing from the JSON leaves
 * its field null. Unlike the counsellor record, there is no selection flag, no unread count and no
 * separate record id here.
 */
public class UnassignedNotstarted {
    /**
     * student_id is the only identifier in this record, so any lookup or de-duplication of these
     * entries has to go through it.
     */
    @SerializedName("student_id")
    @Expose
    private String studentId;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("intake")
    @Expose
    private String intake;

    @SerializedName("branch_name")
    @Expose
    private String branchName;

    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;

    @SerializedName("course_selected")
    @Expose
    private String courseSelected;

    /**
     * date_time stays a raw string, and any ordering by it is textual unless it is parsed first.
     */
    @SerializedName("date_time")
    @Expose
    private String dateTime;

    /**
     * sub_module_id is the only module-level key in this record; there is no module_id or task
     * field alongside it.
     */
    @SerializedName("sub_module_id")
    @Expose
    private String subModuleId;

    @SerializedName("course")
    @Expose
    private String course;

    /**
     * Scores, GPA status and test, essay, university, LOR and document names are all free text. A
     * JSON number is stored as its text form, for example 160 becomes "160".
     */
    @SerializedName("education_score")
    @Expose
    private String educationScore;

    @SerializedName("gre_score")
    @Expose
    private String greScore;

    @SerializedName("awa_score")
    @Expose
    private String awaScore;

    @SerializedName("gpa_status")
    @Expose
    private String gpaStatus;

    @SerializedName("std_testname")
    @Expose
    private String stdTestname;

    @SerializedName("essay_name")
    @Expose
    private String essayName;

    @SerializedName("uni_name")
    @Expose
    private String uniName;

    @SerializedName("lor_no")
    @Expose
    private String lorNo;

    @SerializedName("ce_doctype")
    @Expose
    private String ceDoctype;

    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    /**
     * The JSON key is mob_profile_picture while the field keeps the name mob_profie_picture. The
     * annotation alone links them, so the key string must stay as it is.
     */
    @SerializedName("mob_profile_picture")
    @Expose
    private String mob_profie_picture;

    /**
     * The accessors below do no checks or conversion and return null for any key the JSON lacked.
     */
    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIntake() {
        return intake;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getCourseSelected() {
        return courseSelected;
    }

    public void setCourseSelected(String courseSelected) {
        this.courseSelected = courseSelected;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getSubModuleId() {
        return subModuleId;
    }

    public void setSubModuleId(String subModuleId) {
        this.subModuleId = subModuleId;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getEducationScore() {
        return educationScore;
    }

    public void setEducationScore(String educationScore) {
        this.educationScore = educationScore;
    }

    public String getGreScore() {
        return greScore;
    }

    public void setGreScore(String greScore) {
        this.greScore = greScore;
    }

    public String getAwaScore() {
        return awaScore;
    }

    public void setAwaScore(String awaScore) {
        this.awaScore = awaScore;
    }

    public String getGpaStatus() {
        return gpaStatus;
    }

    public void setGpaStatus(String gpaStatus) {
        this.gpaStatus = gpaStatus;
    }

    public String getStdTestname() {
        return stdTestname;
    }

    public void setStdTestname(String stdTestname) {
        this.stdTestname = stdTestname;
    }

    public String getEssayName() {
        return essayName;
    }

    public void setEssayName(String essayName) {
        this.essayName = essayName;
    }

    public String getUniName() {
        return uniName;
    }

    public void setUniName(String uniName) {
        this.uniName = uniName;
    }

    public String getLorNo() {
        return lorNo;
    }

    public void setLorNo(String lorNo) {
        this.lorNo = lorNo;
    }

    public String getCeDoctype() {
        return ceDoctype;
    }

    public void setCeDoctype(String ceDoctype) {
        this.ceDoctype = ceDoctype;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getMob_profie_picture() {
        return mob_profie_picture;
    }

    public void setMob_profie_picture(String mob_profie_picture) {
        this.mob_profie_picture = mob_profie_picture;
    }
}
