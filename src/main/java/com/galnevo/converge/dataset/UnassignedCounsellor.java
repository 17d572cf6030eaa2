/*
 * Holds one record from a JSON response that Gson fills field by field. The record combines task
 * details (module, status, priority, dates), the linked student's contact and score data, and the
 * latest chat data. Each @SerializedName gives the exact JSON key, so a Java field can be renamed
 * freely but the key string must keep matching the server's key. Every mapped field is a String
 * except the unread count. Gson's String adapter also accepts JSON numbers and booleans and stores
 * their text, so a score sent as 320 arrives as "320". The selection flag is the only field with
 * no key and lives only in memory.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument
 * constructor. That constructor is what lets the field initializers below supply defaults for keys
 * missing from the JSON.
 */
public class UnassignedCounsellor {

    /**
     * Record key as sent by the server. Nothing here checks it for null or uniqueness, so two
     * records with the same id stay separate objects.
     */
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Module and sub-module ids arrive as strings, so comparing them with numeric ids needs string
     * equality or parsing first.
     */
    @SerializedName("module_id")
    @Expose
    private String moduleId;

    @SerializedName("sub_module_id")
    @Expose
    private String subModuleId;

    @SerializedName("task_description")
    @Expose
    private String taskDescription;

    @SerializedName("student_id")
    @Expose
    private String studentId;

    /**
     * counsellor_id and assigned_to are separate keys kept side by side. This class neither links
     * nor reconciles them, and assigned_name further down is likewise independent of both.
     */
    @SerializedName("counsellor_id")
    @Expose
    private String counsellorId;

    @SerializedName("assigned_to")
    @Expose
    private String assignedTo;

    @SerializedName("application_university")
    @Expose
    private String applicationUniversity;

    /**
     * std_test here and std_testname further down are distinct keys, and each is stored exactly as
     * received.
     */
    @SerializedName("std_test")
    @Expose
    private String stdTest;

    @SerializedName("application_doubts")
    @Expose
    private String applicationDoubts;

    @SerializedName("sop_doc_type")
    @Expose
    private String sopDocType;

    @SerializedName("lor_no")
    @Expose
    private String lorNo;

    @SerializedName("course")
    @Expose
    private String course;

    @SerializedName("branch")
    @Expose
    private String branch;

    @SerializedName("intake")
    @Expose
    private String intake;

    @SerializedName("student_feedback")
    @Expose
    private String studentFeedback;

    @SerializedName("essay")
    @Expose
    private String essay;

    @SerializedName("university")
    @Expose
    private String university;

    @SerializedName("sop_id")
    @Expose
    private String sopId;

    /**
     * Task status, payment status and priority are free-form strings. No enum or range check
     * happens here, so any value the server sends is kept as is.
     */
    @SerializedName("task_status")
    @Expose
    private String taskStatus;

    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;

    @SerializedName("priority")
    @Expose
    private String priority;

    @SerializedName("task_for")
    @Expose
    private String taskFor;

    /**
     * Dates stay raw strings with no parsing. Sorting by them orders them by text rather than by
     * time, unless the server's format happens to sort the same way.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    @SerializedName("modified_date")
    @Expose
    private String modifiedDate;

    /**
     * latest_chat, chat_date and chat_message are three separate keys, and none is derived from
     * another in this class.
     */
    @SerializedName("latest_chat")
    @Expose
    private String latestChat;

    /**
     * These person-level fields sit in the same flat JSON object as the task fields above, with no
     * nesting. Gson reads each one directly from its own key.
     */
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

    @SerializedName("branch_name")
    @Expose
    private String branchName;

    @SerializedName("assigned_name")
    @Expose
    private String assignedName;

    @SerializedName("course_selected")
    @Expose
    private String courseSelected;

    @SerializedName("user_status")
    @Expose
    private String userStatus;

    @SerializedName("date_time")
    @Expose
    private String dateTime;

    /**
     * Scores and GPA status are text too. An absent key leaves null, so parsing code has to handle
     * both null and non-numeric text.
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

    @SerializedName("ce_doctype")
    @Expose
    private String ceDoctype;

    /**
     * profile_picture and mob_profile_picture are two independent keys, and this class prefers
     * neither when both are present.
     */
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    @SerializedName("chat_date")
    @Expose
    private String chatDate;

    @SerializedName("chat_message")
    @Expose
    private String chatMessage;


    private boolean isSelected = false;

    /**
     * The JSON key is mob_profile_picture while the field and its accessors use
     * mob_profie_picture. Only the annotation ties them together, so keep the key string unchanged
     * when touching this field.
     */
    @SerializedName("mob_profile_picture")
    @Expose
    private String mob_profie_picture;

    /**
     * The key unread_msg differs from the field name. The initializer gives 0 when the key is
     * absent, but an explicit JSON null replaces it with null, so code that unboxes the value
     * should still null-check.
     */
    @SerializedName("unread_msg")
    @Expose
    private Integer unread_msg_count=0;

    /**
     * country_id and lor_academic follow the same raw-string mapping, and their accessors keep the
     * underscore names of the fields.
     */
    @SerializedName("country_id")
    @Expose
    private String country_id;

    @SerializedName("lor_academic")
    @Expose
    private String lor_academic;

    public String getLor_academic() {
        return lor_academic;
    }

    public void setLor_academic(String lor_academic) {
        this.lor_academic = lor_academic;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    /**
     * The accessors from here on are plain reads and writes with no validation. A setter accepts
     * null, and the matching getter then returns it.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getSubModuleId() {
        return subModuleId;
    }

    public void setSubModuleId(String subModuleId) {
        this.subModuleId = subModuleId;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getCounsellorId() {
        return counsellorId;
    }

    public void setCounsellorId(String counsellorId) {
        this.counsellorId = counsellorId;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getApplicationUniversity() {
        return applicationUniversity;
    }

    public void setApplicationUniversity(String applicationUniversity) {
        this.applicationUniversity = applicationUniversity;
    }

    public String getStdTest() {
        return stdTest;
    }

    public void setStdTest(String stdTest) {
        this.stdTest = stdTest;
    }

    public String getApplicationDoubts() {
        return applicationDoubts;
    }

    public void setApplicationDoubts(String applicationDoubts) {
        this.applicationDoubts = applicationDoubts;
    }

    public String getSopDocType() {
        return sopDocType;
    }

    public void setSopDocType(String sopDocType) {
        this.sopDocType = sopDocType;
    }

    public String getLorNo() {
        return lorNo;
    }

    public void setLorNo(String lorNo) {
        this.lorNo = lorNo;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getIntake() {
        return intake;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    public String getEssay() {
        return essay;
    }

    public void setEssay(String essay) {
        this.essay = essay;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getSopId() {
        return sopId;
    }

    public void setSopId(String sopId) {
        this.sopId = sopId;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getTaskFor() {
        return taskFor;
    }

    public void setTaskFor(String taskFor) {
        this.taskFor = taskFor;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getLatestChat() {
        return latestChat;
    }

    public void setLatestChat(String latestChat) {
        this.latestChat = latestChat;
    }

    public String getStudentFeedback() {
        return studentFeedback;
    }

    public void setStudentFeedback(String studentFeedback) {
        this.studentFeedback = studentFeedback;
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

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getAssignedName() {
        return assignedName;
    }

    public void setAssignedName(String assignedName) {
        this.assignedName = assignedName;
    }

    public String getCourseSelected() {
        return courseSelected;
    }

    public void setCourseSelected(String courseSelected) {
        this.courseSelected = courseSelected;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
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

    public String getChatDate() {
        return chatDate;
    }

    public void setChatDate(String chatDate) {
        this.chatDate = chatDate;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public String getMob_profie_picture() {
        return mob_profie_picture;
    }

    public void setMob_profie_picture(String mob_profie_picture) {
        this.mob_profie_picture = mob_profie_picture;
    }

    /**
     * Returns the boxed Integer, so a record whose JSON carried null yields null rather than 0.
     */
    public Integer getUnread_msg_count() {
        return unread_msg_count;
    }

    public void setUnread_msg_count(Integer unread_msg_count) {
        this.unread_msg_count = unread_msg_count;
    }

    /**
     * Reads only the in-memory flag, which parsing never changes.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes the flag for this one object only; other records keep their own state. Any
     * one-at-a-time selection rule must be enforced by whoever calls this across the list.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
