/*
 * Carries one booking as Gson parses it from JSON: each field takes the value of the key in its
 * @SerializedName, and every getter and setter just returns or assigns that value with no checks
 * or conversion. Dates, times, identifiers and contact details stay as the text sent, so date and
 * time arrive as separate strings, and any date arithmetic needs the caller to parse them. Only
 * feedback_rating and canCancel are numbers, held as boxed Integer so that a missing or null key
 * stays null instead of becoming 0. Field and getter spellings mix camelCase and underscores; the
 * JSON names live only in the annotations.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One booked appointment (upcoming or past) with its counsellor, purpose, time, place and meeting link.
 */
public class History {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    /**
     * Read from time_slot, apart from time; neither setter touches the other field.
     */
    @SerializedName("time_slot")
    @Expose
    private String timeSlot;

    @SerializedName("counsellor")
    @Expose
    private String counsellor;

    /**
     * The Java field may be renamed freely, because Gson matches counsellor_id through the
     * annotation and not through this name or its getter.
     */
    @SerializedName("counsellor_id")
    @Expose
    private String counsellor_id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("purpose")
    @Expose
    private String purpose;

    @SerializedName("module_id")
    @Expose
    private String module_id;

    @SerializedName("meeting_type")
    @Expose
    private String meetingType;

    @SerializedName("meeting_link")
    @Expose
    private String meetingLink;

    @SerializedName("meeting_id")
    @Expose
    private String meeting_id;

    @SerializedName("zoom_user_id")
    @Expose
    private String zoom_user_id;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Held as text, so leading zeros and a plus sign survive parsing, which a numeric field would
     * drop.
     */
    @SerializedName("phoneno")
    @Expose
    private String phoneno;

    @SerializedName("profile_picture")
    @Expose
    private String profile_picture;

    @SerializedName("schedule_id")
    @Expose
    private String scheduleId;

    @SerializedName("slot_id")
    @Expose
    private String slotId;

    @SerializedName("topic_discussion")
    @Expose
    private String topic_discussion;

    @SerializedName("comment")
    @Expose
    private String comment;

    /**
     * Boxed so a missing key stays null; unboxing it, as in int r = getFeedback_rating(), then
     * throws NullPointerException.
     */
    @SerializedName("feedback_rating")
    @Expose
    private Integer feedback_rating;

    /**
     * A JSON value 1 and a quoted "1" both parse to 1, while text that is not a number makes Gson
     * throw JsonSyntaxException for the whole reply.
     */
    @SerializedName("can_cancel")
    @Expose
    private Integer canCancel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getCounsellor() {
        return counsellor;
    }

    public void setCounsellor(String counsellor) {
        this.counsellor = counsellor;
    }

    public String getCounsellor_id() {
        return counsellor_id;
    }

    public void setCounsellor_id(String counsellor_id) {
        this.counsellor_id = counsellor_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public String getMeetingLink() {
        return meetingLink;
    }

    public void setMeetingLink(String meetingLink) {
        this.meetingLink = meetingLink;
    }

    public String getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }

    public String getZoom_user_id() {
        return zoom_user_id;
    }

    public void setZoom_user_id(String zoom_user_id) {
        this.zoom_user_id = zoom_user_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getTopic_discussion() {
        return topic_discussion;
    }

    public void setTopic_discussion(String topic_discussion) {
        this.topic_discussion = topic_discussion;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getFeedback_rating() {
        return feedback_rating;
    }

    public void setFeedback_rating(Integer feedback_rating) {
        this.feedback_rating = feedback_rating;
    }

    /**
     * getCanCancel() == 1 unboxes the result and throws NullPointerException when it is null, so
     * check for null first or compare with Integer.valueOf(1).equals(...).
     */
    public Integer getCanCancel() {
        return canCancel;
    }

    public void setCanCancel(Integer canCancel) {
        this.canCancel = canCancel;
    }
}
