/*
 * Holds one flat JSON record decoded by Gson, with each private field bound to a single key by
 * @SerializedName and read or replaced through a plain getter and setter that neither checks nor
 * converts. A given payload fills only the fields whose keys it carries and leaves the others null
 * or at their declared defaults. Every value is a String except image and parentId, which are
 * Object, so numbers, booleans and dates reach callers as text that they must parse themselves.
 * Field declarations are interleaved with accessors, and that order has no effect on binding.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Java supplies a public no-argument one; Gson instantiates through
 * it, which is why the field initializers below, such as the empty strings and "0", are in place
 * before any JSON value is assigned.
 */
public class EventDetailData {

    @SerializedName("appear_room")
    @Expose
    private String appearRoom;
    @SerializedName("schedule_id")
    @Expose
    private String scheduleId;
    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("phoneno")
    @Expose
    private String phoneno;

    @SerializedName("location")
    @Expose
    private String location;


    /**
     * Getters hand back the stored reference unchanged; for a field without an initializer that is
     * null whenever the key was missing or sent as JSON null.
     */
    public String getAppearRoom() {
        return appearRoom;
    }

    /**
     * Setters store the argument as given, null included, and run no validation, so calling one
     * with null also wipes out a field's declared default.
     */
    public void setAppearRoom(String appearRoom) {
        this.appearRoom = appearRoom;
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

    /**
     * Java resolves field names in method bodies regardless of where the field is declared, so
     * this getter compiles even though purpose is declared further down; moving declarations
     * changes neither compilation nor Gson binding.
     */
    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getSlots() {
        return slots;
    }

    public void setSlots(String slots) {
        this.slots = slots;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @SerializedName("purpose")
    @Expose
    private String purpose;
    @SerializedName("slots")
    @Expose
    private String slots;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getStudent_email() {
        return student_email;
    }

    public void setStudent_email(String student_email) {
        this.student_email = student_email;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getCounsellorSlot() {
        return counsellorSlot;
    }

    public void setCounsellorSlot(String counsellorSlot) {
        this.counsellorSlot = counsellorSlot;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * Identifier keys are stored as String, so an id sent as JSON 7 reads as "7", and comparisons
     * must use equals on the text rather than == or numeric checks.
     */
    @SerializedName("counsellor_id")
    @Expose
    private String counsellorId;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("paidtype")
    @Expose
    private String paidtype;

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rsvp_count")
    @Expose
    private String rsvpCount;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("seminar_datetime")
    @Expose
    private String seminarDatetime;
    /**
     * Numeric payload values still land here as text: Gson's String adapter reads a JSON number 20
     * as "20". Callers that need arithmetic must parse it, and Integer.parseInt throws
     * NumberFormatException on null or on text such as "20.0".
     */
    @SerializedName("seats")
    @Expose
    private String seats;
    @SerializedName("rsvp_last_datetime")
    @Expose
    private String rsvpLastDatetime;
    /**
     * If the payload sends a JSON object or array under a String-typed key such as this one,
     * Gson's String adapter cannot read it and the whole record fails to parse with
     * JsonSyntaxException rather than this field being left null.
     */
    @SerializedName("seminar_image")
    @Expose
    private String seminar_image;
    @SerializedName("noofseat")
    @Expose
    private String noofseat;

    public String getNoofseat() {
        return noofseat;
    }

    public void setNoofseat(String noofseat) {
        this.noofseat = noofseat;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getMeeting_link() {
        return meeting_link;
    }

    public void setMeeting_link(String meeting_link) {
        this.meeting_link = meeting_link;
    }

    @SerializedName("share_url")
    @Expose
    private String share_url;
    @SerializedName("meeting_link")
    @Expose
    private String meeting_link;

    public String getPresenter_rating() {
        return presenter_rating;
    }

    public void setPresenter_rating(String presenter_rating) {
        this.presenter_rating = presenter_rating;
    }

    public String getContent_rating() {
        return content_rating;
    }

    public void setContent_rating(String content_rating) {
        this.content_rating = content_rating;
    }

    public String getDoubts_solving() {
        return doubts_solving;
    }

    public void setDoubts_solving(String doubts_solving) {
        this.doubts_solving = doubts_solving;
    }

    public String getTechnology_rating() {
        return technology_rating;
    }

    public void setTechnology_rating(String technology_rating) {
        this.technology_rating = technology_rating;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Ratings are text too: JSON 4 becomes "4". A numeric comparison needs parsing first, because
     * comparing the raw strings orders "10" before "9".
     */
    @SerializedName("presenter_rating")
    @Expose
    private String presenter_rating;
    @SerializedName("content_rating")
    @Expose
    private String content_rating;
    @SerializedName("doubts_solving")
    @Expose
    private String doubts_solving;
    @SerializedName("technology_rating")
    @Expose
    private String technology_rating;
    @SerializedName("comments")
    @Expose
    private String comments;

    public String getIs_mentor() {
        return is_mentor;
    }

    public void setIs_mentor(String is_mentor) {
        this.is_mentor = is_mentor;
    }

    /**
     * A JSON boolean under this key is stored as Boolean.toString of the value, so true arrives as
     * "true"; code that checks it must compare against whichever form the payload actually uses,
     * such as "true" or "1".
     */
    @SerializedName("is_mentor")
    @Expose
    private String is_mentor;
    @SerializedName("counsellor")
    @Expose
    private String counsellor;

    public String getCounsellor() {
        return counsellor;
    }

    public void setCounsellor(String counsellor) {
        this.counsellor = counsellor;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    public String getSeminar_image() {
        return seminar_image;
    }

    public void setSeminar_image(String seminar_image) {
        this.seminar_image = seminar_image;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPresenter() {
        return presenter;
    }

    public void setPresenter(String presenter) {
        this.presenter = presenter;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getWebinarLink() {
        return webinarLink;
    }

    public void setWebinarLink(String webinarLink) {
        this.webinarLink = webinarLink;
    }

    public String getWebinarLinkAdmin() {
        return webinarLinkAdmin;
    }

    public void setWebinarLinkAdmin(String webinarLinkAdmin) {
        this.webinarLinkAdmin = webinarLinkAdmin;
    }

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public String getPresenterId() {
        return presenterId;
    }

    public void setPresenterId(String presenterId) {
        this.presenterId = presenterId;
    }

    public String getContentGroupId() {
        return contentGroupId;
    }

    public void setContentGroupId(String contentGroupId) {
        this.contentGroupId = contentGroupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("presenter")
    @Expose
    private String presenter;
    @SerializedName("attachment")
    @Expose
    private String attachment;
    @SerializedName("webinar_link")
    @Expose
    private String webinarLink;
    @SerializedName("webinar_link_admin")
    @Expose
    private String webinarLinkAdmin;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON token: a string stays a String, a
     * number becomes a Double by default, so 3 is read as 3.0, an object becomes a map and an
     * array a list. Callers must check the type with instanceof before casting.
     */
    @SerializedName("image")
    @Expose
    private Object image;
    @SerializedName("presenter_id")
    @Expose
    private String presenterId;
    @SerializedName("content_group_id")
    @Expose
    private String contentGroupId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("modified_by")
    @Expose
    private String modifiedBy;
    /**
     * Unlike most keys here this one is camel case; Gson matches keys exactly and
     * case-sensitively, so a payload sending background_color would leave this field null.
     */
    @SerializedName("backgroundColor")
    @Expose
    private String backgroundColor;
    @SerializedName("topic_discussion")
    @Expose
    private String topic_discussion;

    @SerializedName("source")
    @Expose
    private String source;

    public String getTopic_discussion() {
        return topic_discussion;
    }

    public void setTopic_discussion(String topic_discussion) {
        this.topic_discussion = topic_discussion;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    /**
     * Starts as the empty string. A payload without this key leaves "" in place, whereas an
     * explicit JSON null overwrites it with null, so callers cannot assume non-null. When
     * serialized, "" is written out while null fields are omitted by default.
     */
    @SerializedName("meeting_type")
    @Expose
    private String meetingType = "";

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    @SerializedName("time_slot")
    @Expose
    private String timeSlot = "";

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    @SerializedName("notification")
    @Expose
    private String notification = "";

    @SerializedName("repeat")
    @Expose
    private String repeat = "";

    public String getIsRescheduled() {
        return isRescheduled;
    }

    public void setIsRescheduled(String isRescheduled) {
        this.isRescheduled = isRescheduled;
    }

    @SerializedName("is_rescheduled")
    @Expose
    private String isRescheduled;
    /**
     * Object like image: a numeric parent_id such as 12 comes back as the Double 12.0, so
     * String.valueOf gives "12.0", not "12"; use intValue or longValue on the Number when an
     * integer is needed.
     */
    @SerializedName("parent_id")
    @Expose
    private Object parentId;

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public String getAllDay() {
        return allDay;
    }

    public void setAllDay(String allDay) {
        this.allDay = allDay;
    }

    public String getRecurType() {
        return recurType;
    }

    public void setRecurType(String recurType) {
        this.recurType = recurType;
    }

    public String getRecurInterval() {
        return recurInterval;
    }

    public void setRecurInterval(String recurInterval) {
        this.recurInterval = recurInterval;
    }

    public String getRecurData() {
        return recurData;
    }

    public void setRecurData(String recurData) {
        this.recurData = recurData;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    /**
     * Flags such as this one stay strings; a JSON false becomes "false" and an absent key leaves
     * null, so Boolean.parseBoolean on the getter's result reads a missing key, and anything but
     * "true" ignoring case, as false.
     */
    @SerializedName("all_day")
    @Expose
    private String allDay;
    @SerializedName("recur_type")
    @Expose
    private String recurType;
    @SerializedName("recur_interval")
    @Expose
    private String recurInterval;
    @SerializedName("recur_data")
    @Expose
    private String recurData;
    @SerializedName("notification_type")
    @Expose
    private String notificationType;
    @SerializedName("notification_time")
    @Expose
    private String notificationTime;

    public String getSeminar_id() {
        return seminar_id;
    }

    public void setSeminar_id(String seminar_id) {
        this.seminar_id = seminar_id;
    }

    @SerializedName("seminar_id")
    @Expose
    private String seminar_id;
    /**
     * Dates and times stay unparsed text with no format enforced here, so any conversion to a date
     * type happens in callers and must handle null and the payload's own format.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("modified_date")
    @Expose
    private String modifiedDate;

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

    @SerializedName("purpose_id")
    @Expose
    private String purpose_id;

    public String getPurpose_id() {
        return purpose_id;
    }

    public void setPurpose_id(String purpose_id) {
        this.purpose_id = purpose_id;
    }

    @SerializedName("counsellor_slot")
    @Expose
    private String counsellorSlot;

    /**
     * A String, unlike the Boolean status in FAQData; the two classes share the key name but bind
     * it to different types, so a value copied between them must be converted.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("feedback")
    @Expose
    private String feedback;

    public String getCounsellorId() {
        return counsellorId;
    }

    public void setCounsellorId(String counsellorId) {
        this.counsellorId = counsellorId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getPaidtype() {
        return paidtype;
    }

    public void setPaidtype(String paidtype) {
        this.paidtype = paidtype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRsvpCount() {
        return rsvpCount;
    }

    public void setRsvpCount(String rsvpCount) {
        this.rsvpCount = rsvpCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSeminarDatetime() {
        return seminarDatetime;
    }

    public void setSeminarDatetime(String seminarDatetime) {
        this.seminarDatetime = seminarDatetime;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public String getRsvpLastDatetime() {
        return rsvpLastDatetime;
    }

    public void setRsvpLastDatetime(String rsvpLastDatetime) {
        this.rsvpLastDatetime = rsvpLastDatetime;
    }

    public String getPresenterImage() {
        return presenterImage;
    }

    public void setPresenterImage(String presenterImage) {
        this.presenterImage = presenterImage;
    }

    @SerializedName("presenter_image")
    @Expose
    private String presenterImage;

    public String getSeminarType() {
        return seminarType;
    }

    public void setSeminarType(String seminarType) {
        this.seminarType = seminarType;
    }

    public String getSeminarDay() {
        return seminarDay;
    }

    public void setSeminarDay(String seminarDay) {
        this.seminarDay = seminarDay;
    }

    public String getSeminarDate() {
        return seminarDate;
    }

    public void setSeminarDate(String seminarDate) {
        this.seminarDate = seminarDate;
    }

    public String getSeminarTime() {
        return seminarTime;
    }

    public void setSeminarTime(String seminarTime) {
        this.seminarTime = seminarTime;
    }

    @SerializedName("seminar_type")
    @Expose
    private String seminarType;
    @SerializedName("seminar_day")
    @Expose
    private String seminarDay;
    @SerializedName("seminar_date")
    @Expose
    private String seminarDate;
    @SerializedName("seminar_time")
    @Expose
    private String seminarTime;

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

    @SerializedName("meeting_id")
    @Expose
    private String meeting_id;
    @SerializedName("is_booked")
    @Expose
    private String is_booked;
    /**
     * The only default here that is not empty: absent from the JSON, this stays "0", which
     * Integer.parseInt turns into 0; a JSON null still replaces it with null, and parseInt(null)
     * throws NumberFormatException.
     */
    @SerializedName("balance_seats")
    @Expose
    private String balance_seats = "0";

    public String getBalance_seats() {
        return balance_seats;
    }

    public void setBalance_seats(String balance_seats) {
        this.balance_seats = balance_seats;
    }

    public String getIs_booked() {
        return is_booked;
    }

    public void setIs_booked(String is_booked) {
        this.is_booked = is_booked;
    }

    @SerializedName("zoom_user_id")
    @Expose
    private String zoom_user_id;

    /**
     * Same default rule as meetingType: "" survives a missing key but not an explicit null.
     */
    @SerializedName("student_name")
    @Expose
    private String student_name = "";

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_mobile() {
        return student_mobile;
    }

    public void setStudent_mobile(String student_mobile) {
        this.student_mobile = student_mobile;
    }

    @SerializedName("student_mobile")
    @Expose
    private String student_mobile = "";

    /**
     * Unlike student_name and student_mobile just above, this field has no initializer, so a
     * missing key leaves it null.
     */
    @SerializedName("student_profile")
    @Expose
    private String student_profile;

    public String getStudent_profile() {
        return student_profile;
    }

    public void setStudent_profile(String student_profile) {
        this.student_profile = student_profile;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("student_id")
    @Expose
    private String student_id;

    /**
     * Its accessors sit near the top of the class beside getScheduleId; binding depends only on
     * this annotation, not on where the getter is placed.
     */
    @SerializedName("student_email")
    @Expose
    private String student_email;

    @SerializedName("slot_id")
    @Expose
    private String slot_id;
    public String getSlot_id() {
        return slot_id;
    }

    public void setSlot_id(String slot_id) {
        this.slot_id = slot_id;
    }

    public String getFeedback_rating() {
        return feedback_rating;
    }

    public void setFeedback_rating(String feedback_rating) {
        this.feedback_rating = feedback_rating;
    }

    @SerializedName("feedback_rating")
    @Expose
    private String feedback_rating;

    public String getFeedback_comment() {
        return feedback_comment;
    }

    public void setFeedback_comment(String feedback_comment) {
        this.feedback_comment = feedback_comment;
    }

    @SerializedName("feedback_comment")
    @Expose
    private String feedback_comment;

    /**
     * Returns the value bound to the "source" key, whose field is declared in the middle of the
     * class next to topic_discussion.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
