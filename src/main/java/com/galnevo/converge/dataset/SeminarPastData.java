/*
 * A seminar record read by Gson. It covers ids, module, name, type and category, location, address
 * and phone, scheduling values, seats, presenter details, images, a webinar link, a rating, entry
 * values, a title and a source. Each field is bound to the JSON key in its @SerializedName. Every
 * field except profilePicture is a string stored exactly as received, and none has an initializer,
 * so an absent key leaves null. Fields declared after the accessors are mapped the same way,
 * because Gson matches fields by key, not by declaration order.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeminarPastData {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * paidtype is stored as received. No set of allowed values is enforced here.
     */
    @SerializedName("paidtype")
    @Expose
    private String paidtype;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("phoneno")
    @Expose
    private String phoneno;
    /**
     * seminarDatetime and the separate seminar_day, seminar_date and seminar_time keys are stored
     * independently. Nothing here splits one into the others or checks that they agree.
     */
    @SerializedName("seminar_datetime")
    @Expose
    private String seminarDatetime;
    /**
     * Seats stay as text, so a JSON number 40 is read as the string "40" and must be parsed before
     * any arithmetic.
     */
    @SerializedName("seats")
    @Expose
    private String seats;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * presenter, presenterId and presenterImage come from three separate keys. No link between
     * them is checked.
     */
    @SerializedName("presenter")
    @Expose
    private String presenter;
    @SerializedName("schedule_id")
    @Expose
    private String scheduleId;
    /**
     * The link is kept as text and not checked to be a well-formed URL.
     */
    @SerializedName("webinar_link")
    @Expose
    private String webinarLink;
    /**
     * image, seminarImage and presenterImage are three independent keys. None falls back to
     * another when it is null.
     */
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value. A string gives a String, a
     * number such as 5 gives the Double 5.0, an object gives a map, an array gives a list, and
     * null stays null. Check the type before casting.
     */
    @SerializedName("profile_picture")
    @Expose
    private Object profilePicture;
    @SerializedName("presenter_id")
    @Expose
    private String presenterId;
    @SerializedName("content_group_id")
    @Expose
    private String contentGroupId;
    /**
     * The rating is text and is not range-checked. A value such as "4.5" needs parsing before it
     * can be compared numerically.
     */
    @SerializedName("rating")
    @Expose
    private String rating;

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
    @SerializedName("seminar_image")
    @Expose
    private String seminarImage;
    @SerializedName("presenter_image")
    @Expose
    private String presenterImage;

    @SerializedName("category")
    @Expose
    private String category;

    /**
     * The accessors do plain field reads and writes with no validation or copying, and the setters
     * accept null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaidtype() {
        return paidtype;
    }

    public void setPaidtype(String paidtype) {
        this.paidtype = paidtype;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getWebinarLink() {
        return webinarLink;
    }

    public void setWebinarLink(String webinarLink) {
        this.webinarLink = webinarLink;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Object getProfilePicture() {
        return profilePicture;
    }

    /**
     * This setter accepts any Object, so a caller can store a type that Gson itself would never
     * produce here.
     */
    public void setProfilePicture(Object profilePicture) {
        this.profilePicture = profilePicture;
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

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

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

    public String getSeminarImage() {
        return seminarImage;
    }

    public void setSeminarImage(String seminarImage) {
        this.seminarImage = seminarImage;
    }

    public String getPresenterImage() {
        return presenterImage;
    }

    public void setPresenterImage(String presenterImage) {
        this.presenterImage = presenterImage;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Both entry values are strings. A JSON boolean arrives as "true" or "false", and a number
     * arrives as its text.
     */
    @SerializedName("student_entry")
    @Expose
    private String studentEntry;
    @SerializedName("general_entry")
    @Expose
    private String generalEntry;

    public String getStudentEntry() {
        return studentEntry;
    }

    public void setStudentEntry(String studentEntry) {
        this.studentEntry = studentEntry;
    }

    public String getGeneralEntry() {
        return generalEntry;
    }

    public void setGeneralEntry(String generalEntry) {
        this.generalEntry = generalEntry;
    }
    /**
     * title is read from its own key, separate from name. Both can be set at once, and neither is
     * copied into the other.
     */
    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @SerializedName("source")
    @Expose
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
