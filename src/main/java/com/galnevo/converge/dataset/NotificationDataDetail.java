/*
 * Gson model for one notification payload. Each field is bound to a JSON key through
 * @SerializedName, and the class has only getters and setters, with no parsing or validation of
 * its own. Java field names often differ from the keys: for example, sub_module_id fills
 * subModuleId and inapp_noti_count fills notifications_count, so a search by key must look at the
 * annotations. All values, including ids and the count, stay strings, and callers convert them as
 * needed.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDataDetail {

    @SerializedName("student_id")
    @Expose
    private String studentId;
    @SerializedName("sop_id")
    @Expose
    private String sopId;
    @SerializedName("lor_no")
    @Expose
    private String lorNo;
    @SerializedName("university")
    @Expose
    private String university;
    @SerializedName("chat_message")
    @Expose
    private String chatMessage;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("sub_module_id")
    @Expose
    private String subModuleId;
    /**
     * The payload's own id, a separate key from taskgrid_id, student_id and the sender and
     * receiver ids.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("receiver_id")
    @Expose
    private String receiverId;
    @SerializedName("sender_id")
    @Expose
    private String senderId;
    @SerializedName("task_for")
    @Expose
    private String taskFor;
    @SerializedName("taskgrid_id")
    @Expose
    private String taskgridId;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("module")
    @Expose
    private String module;
    /**
     * Defaults to an empty string. Because the class has an implicit no-arg constructor, Gson runs
     * this initializer, so a missing key leaves the empty string in place; an explicit JSON null
     * still sets the field to null.
     */
    @SerializedName("edited_date")
    @Expose
    private String editedDate ="";
    /**
     * Read from the inapp_noti_count key and defaulted to the string "0", so a payload without the
     * key still yields a value a caller can parse as zero.
     */
    @SerializedName("inapp_noti_count")
    @Expose
    private String notifications_count ="0";
    /**
     * Empty-string default, applied the same way as for editedDate when the key is absent.
     */
    @SerializedName("assigned_to")
    @Expose
    private String assignedTo = "";
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;
    @SerializedName("sop_doc_type")
    @Expose
    private String sopDocType;
    /**
     * Snake-case Java name, unlike most fields here, so its accessors are getCounsellor_id and
     * setCounsellor_id.
     */
    @SerializedName("counsellor_id")
    @Expose
    private String counsellor_id;

    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("message_to")
    @Expose
    private String message_to;

    /**
     * Also defaults to an empty string when the key is absent.
     */
    @SerializedName("country_id")
    @Expose
    private String country_id = "";
    /**
     * Kept as a raw string; nothing in this class interprets it.
     */
    @SerializedName("qc_available")
    @Expose
    private String qcAvailable;

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getMessage_to() {
        return message_to;
    }

    public void setMessage_to(String message_to) {
        this.message_to = message_to;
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

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }


    public String getCounsellor_id() {
        return counsellor_id;
    }

    public void setCounsellor_id(String counsellor_id) {
        this.counsellor_id = counsellor_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskgridId() {
        return taskgridId;
    }

    public void setTaskgridId(String taskgridId) {
        this.taskgridId = taskgridId;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public String getEditedDate() {
        return editedDate;
    }

    public void setEditedDate(String editedDate) {
        this.editedDate = editedDate;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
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

    public String getSopDocType() {
        return sopDocType;
    }

    public void setSopDocType(String sopDocType) {
        this.sopDocType = sopDocType;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTaskFor() {
        return taskFor;
    }

    public void setTaskFor(String taskFor) {
        this.taskFor = taskFor;
    }

    public String getSopId() {
        return sopId;
    }

    public void setSopId(String sopId) {
        this.sopId = sopId;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getLorNo() {
        return lorNo;
    }

    public void setLorNo(String lorNo) {
        this.lorNo = lorNo;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Returns the raw count string, which is "0" when the key was absent. Any numeric parsing
     * happens in the caller.
     */
    public String getNotifications_count() {
        return notifications_count;
    }

    public void setNotifications_count(String notifications_count) {
        this.notifications_count = notifications_count;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getQcAvailable() {
        return qcAvailable;
    }

    public void setQcAvailable(String qcAvailable) {
        this.qcAvailable = qcAvailable;
    }

}
