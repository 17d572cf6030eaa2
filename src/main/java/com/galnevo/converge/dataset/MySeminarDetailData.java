/*
 * Carries one seminar record decoded by Gson, mapping snake_case keys onto private fields that are
 * read and replaced through plain getters and setters. Most values, including ids, seat counts,
 * dates and times, arrive and stay as strings, so any arithmetic or date handling must parse them
 * first. Two nested objects and one attachment list are held by reference. Each field starts at
 * either null or the empty string, and that starting value is what a caller sees when the response
 * omits the key.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MySeminarDetailData {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("name")
    @Expose
    private String name;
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
     * Date and time come both combined here and split into seminar_date and seminar_time; each
     * setter changes only its own field, so the combined and split values can differ.
     */
    @SerializedName("seminar_datetime")
    @Expose
    private String seminar_datetime;
    /**
     * Both seats and noofseats are kept as text; a value such as "50" must be parsed before
     * comparing counts.
     */
    @SerializedName("seats")
    @Expose
    private String seats;
    @SerializedName("rsvp_last_datetime")
    @Expose
    private String rsvp_last_datetime;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("presenter")
    @Expose
    private String presenter;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("schedule_id")
    @Expose
    private String schedule_id;
    @SerializedName("module_name")
    @Expose
    private String module_name;
    @SerializedName("seminar_type")
    @Expose
    private String seminar_type;
    /**
     * Every field above this point starts at null, so an absent key leaves null and calling string
     * methods on it throws NullPointerException.
     */
    @SerializedName("attachment")
    @Expose private String attachment;
    @SerializedName("description")
    @Expose private String description;
    @SerializedName("noofseats")
    @Expose private String noofseats;
    @SerializedName("seminar_date")
    @Expose private String seminar_date;

    /**
     * Starts as "" so an absent key reads as empty text; an explicit JSON null still replaces it
     * with null, because Gson sets non-primitive fields even when the value is null.
     */
    @SerializedName("seminar_time")
    @Expose private String seminar_time="";
    @SerializedName("source")
    @Expose private String source;

    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("seminar_attachment")
    @Expose
    private List<SeminarAttachment> seminar_attachment;

    @SerializedName("seminar_day")
    @Expose private String seminar_day="";

    @SerializedName("paidtype")
    @Expose private String paidtype="";

    @SerializedName("webinar_link")
    @Expose private String webinar_link="";

    @SerializedName("webinar_link_admin")
    @Expose private String webinar_link_admin="";

    @SerializedName("category")
    @Expose private String category="";

    /**
     * Filled from the key seminar_image and exposed as getImage/setImage; Gson matches the
     * annotation string, not the field name.
     */
    @SerializedName("seminar_image")
    @Expose private String image="";

    @SerializedName("student_entry")
    @Expose private String student_entry="";

    @SerializedName("general_entry")
    @Expose private String general_entry="";

    /**
     * Nested object decoded from payment_data; it stays null when the key is absent.
     */
    @SerializedName("payment_data")
    @Expose private PaymentData paymentData;

    @SerializedName("presenter_image")
    @Expose private String presenter_image="";

    @SerializedName("seminar_occurence")
    @Expose private String seminar_occurence="";

    /**
     * The key feedback_avg lands in feedback_rating; as a boxed Float it stays null when missing,
     * and unboxing that null to float throws NullPointerException.
     */
    @SerializedName("feedback_avg")
    @Expose private Float feedback_rating;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getWebinar_link() {
        return webinar_link;
    }

    public void setWebinar_link(String webinar_link) {
        this.webinar_link = webinar_link;
    }

    public String getWebinar_link_admin() {
        return webinar_link_admin;
    }

    public void setWebinar_link_admin(String webinar_link_admin) {
        this.webinar_link_admin = webinar_link_admin;
    }


    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getLocation() { return location; }

    public void setLocation(String location) { this.location = location; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getPhoneno() { return phoneno; }

    public void setPhoneno(String phoneno) { this.phoneno = phoneno; }

    public String getSeminar_datetime() { return seminar_datetime; }

    public void setSeminar_datetime(String seminar_datetime) { this.seminar_datetime = seminar_datetime; }

    public String getSeats() { return seats; }

    public void setSeats(String seats) { this.seats = seats; }

    public String getRsvp_last_datetime() { return rsvp_last_datetime; }

    public void setRsvp_last_datetime(String rsvp_last_datetime) { this.rsvp_last_datetime = rsvp_last_datetime; }

    public String getRemarks() { return remarks; }

    public void setRemarks(String remarks) { this.remarks = remarks; }

    public String getPresenter() { return presenter; }

    public void setPresenter(String presenter) { this.presenter = presenter; }

    public String getSchedule_id() { return schedule_id; }

    public void setSchedule_id(String schedule_id) { this.schedule_id = schedule_id; }

    public String getSeminar_type() { return seminar_type; }

    public void setSeminar_type(String seminar_type) { this.seminar_type = seminar_type; }

    public String getAttachment() { return attachment; }

    public void setAttachment(String attachment) { this.attachment = attachment; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getNoofseats() { return noofseats; }

    public void setNoofseats(String noofseats) { this.noofseats = noofseats; }

    public String getSeminar_date() { return seminar_date; }

    public void setSeminar_date(String seminar_date) { this.seminar_date = seminar_date; }

    public String getSeminar_time() { return seminar_time; }

    public void setSeminar_time(String seminar_time) { this.seminar_time = seminar_time; }

    /**
     * Returns the stored list itself, so a caller's edits change this object.
     */
    public List<SeminarAttachment> getSeminar_attachment() { return seminar_attachment; }

    /**
     * Stores the given list reference as it is, without copying it.
     */
    public void setSeminar_attachment(List<SeminarAttachment> seminar_attachment) { this.seminar_attachment = seminar_attachment; }

    public String getSeminar_day() { return seminar_day; }

    public void setSeminar_day(String seminar_day) { this.seminar_day = seminar_day; }

    public String getPaidtype() { return paidtype; }

    public void setPaidtype(String paidtype) { this.paidtype = paidtype; }

    public String getCategory() { return category; }

    public void setCategory(String category) { this.category = category; }

    public String getStudent_entry() { return student_entry; }

    public void setStudent_entry(String student_entry) { this.student_entry = student_entry; }

    public String getGeneral_entry() { return general_entry; }

    public void setGeneral_entry(String general_entry) { this.general_entry = general_entry; }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    /**
     * Setters replace values without any checks; null is accepted even for fields that start as
     * "".
     */
    public void setPaymentData(PaymentData paymentData) {
        this.paymentData = paymentData;
    }

    public String getPresenter_image() {
        return presenter_image;
    }

    public void setPresenter_image(String presenter_image) {
        this.presenter_image = presenter_image;
    }

    public String getSeminar_occurence() {
        return seminar_occurence;
    }

    public void setSeminar_occurence(String seminar_occurence) {
        this.seminar_occurence = seminar_occurence;
    }

    public Float getFeedback_rating() {
        return feedback_rating;
    }

    public void setFeedback_rating(Float feedback_rating) {
        this.feedback_rating = feedback_rating;
    }
}
