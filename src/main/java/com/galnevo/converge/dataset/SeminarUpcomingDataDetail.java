/*
 * Describes one seminar entry as mapped by Gson. Each field's @SerializedName gives the JSON key
 * it is read from and written to. @Expose keeps the field in play when Gson is built to skip
 * fields without that annotation. Every field is a String, including counts, dates and times, so
 * any parsing is left to callers. Getters and setters only read and replace single fields, with no
 * validation or shared state, so they can be called in any order.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeminarUpcomingDataDetail {

    /**
     * The fields from here through content_group_id start as empty strings. When Gson builds the
     * object through the implicit no-argument constructor and the JSON lacks a key, the getter
     * returns "" rather than null. An explicit JSON null is still written into the field and
     * replaces that default.
     */
    @SerializedName("booked_status")
    @Expose
    private String booked_status = "";

    @SerializedName("seminar_type")
    @Expose
    private String seminar_type = "";

    @SerializedName("seminar_day")
    @Expose
    private String seminar_day = "";
    @SerializedName("seminar_date")
    @Expose
    private String seminar_date = "";
    @SerializedName("seminar_time")
    @Expose
    private String seminar_time = "";

    @SerializedName("paidtype")
    @Expose
    private String paidtype = "";

    @SerializedName("student_entry")
    @Expose
    private String student_entry = "";
    @SerializedName("general_entry")
    @Expose
    private String general_entry = "";

    /**
     * Kept apart from webinar_link_admin; each reads its own JSON key, and a missing one stays ""
     * whatever the other holds.
     */
    @SerializedName("webinar_link")
    @Expose
    private String webinar_link = "";
    @SerializedName("webinar_link_admin")
    @Expose
    private String webinar_link_admin = "";
    /**
     * The Java name differs from the JSON key: Gson matches seminar_image, while the getter and
     * setter use the name image. Renaming the field leaves matching intact, but changing the
     * annotation string breaks it.
     */
    @SerializedName("seminar_image")
    @Expose
    private String image = "";
    @SerializedName("presenter_image")
    @Expose
    private String presenter_image = "";
    @SerializedName("category")
    @Expose
    private String category = "";

    @SerializedName("source")
    @Expose
    private String source = "";
    @SerializedName("presenter_id")
    @Expose
    private String presenter_id = "";
    @SerializedName("content_group_id")
    @Expose
    private String content_group_id = "";

    /**
     * May return null, because share_url has no initializer, unlike the string fields declared
     * above it.
     */
    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Declared below its accessors. Field position in the class does not affect Gson's key
     * matching, which relies only on the annotation.
     */
    @SerializedName("share_url")
    @Expose
    private String share_url;

    public String getImage() {
        return image;
    }

    /**
     * Replaces the value that was read from seminar_image, so a later Gson serialization emits the
     * new value under that key.
     */
    public void setImage(String image) {
        this.image = image;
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

    /**
     * From id through status no field has an initializer. A key absent from the JSON leaves the
     * field null and its getter returns null, so callers that compare or print these values must
     * guard for it.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("module_id")
    @Expose
    private String module_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Held as the raw text received, like seminar_date, seminar_time, seminar_day and
     * rsvp_last_datetime. No parsing happens here, so the format is whatever the JSON supplied.
     */
    @SerializedName("seminar_datetime")
    @Expose
    private String seminar_datetime;
    /**
     * seats, rsvp_count, available_seats and balance_seats hold numbers as text exactly as
     * received. Converting them, for example with Integer.parseInt, throws NumberFormatException
     * on null, empty or non-numeric values, so any arithmetic must handle that.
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
    @SerializedName("schedule_id")
    @Expose
    private String schedule_id;
    @SerializedName("rsvp_count")
    @Expose
    private String rsvp_count;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("attachment")
    @Expose
    private String attachment;
    @SerializedName("available_seats")
    @Expose
    private String available_seats;
    @SerializedName("balance_seats")
    @Expose
    private String balance_seats;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("phoneno")
    @Expose
    private String phoneno;
    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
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

    public String getSeminar_datetime() {
        return seminar_datetime;
    }

    public void setSeminar_datetime(String seminar_datetime) {
        this.seminar_datetime = seminar_datetime;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public String getRsvp_last_datetime() {
        return rsvp_last_datetime;
    }

    public void setRsvp_last_datetime(String rsvp_last_datetime) {
        this.rsvp_last_datetime = rsvp_last_datetime;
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

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public String getRsvp_count() {
        return rsvp_count;
    }

    public void setRsvp_count(String rsvp_count) {
        this.rsvp_count = rsvp_count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getAvailable_seats() {
        return available_seats;
    }

    public void setAvailable_seats(String available_seats) {
        this.available_seats = available_seats;
    }

    public String getBalance_seats() {
        return balance_seats;
    }

    public void setBalance_seats(String balance_seats) {
        this.balance_seats = balance_seats;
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

    public String getBooked_status() {
        return booked_status;
    }

    /**
     * Accepts null and stores it as is, which removes the "" default this field otherwise keeps
     * when the key is missing.
     */
    public void setBooked_status(String booked_status) {
        this.booked_status = booked_status;
    }

    public String getSeminar_type() {
        return seminar_type;
    }

    public void setSeminar_type(String seminar_type) {
        this.seminar_type = seminar_type;
    }

    public String getSeminar_date() {
        return seminar_date;
    }

    public void setSeminar_date(String seminar_date) {
        this.seminar_date = seminar_date;
    }

    public String getSeminar_time() {
        return seminar_time;
    }

    public void setSeminar_time(String seminar_time) {
        this.seminar_time = seminar_time;
    }

    /**
     * No initializer, so this is null when the JSON omits module_name. Nothing here keeps it
     * consistent with module_id.
     */
    @SerializedName("module_name")
    @Expose
    private String module_name;

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getSeminar_day() {
        return seminar_day;
    }

    public void setSeminar_day(String seminar_day) {
        this.seminar_day = seminar_day;
    }

    public String getPaidtype() {
        return paidtype;
    }

    public void setPaidtype(String paidtype) {
        this.paidtype = paidtype;
    }

    public String getStudent_entry() {
        return student_entry;
    }

    public void setStudent_entry(String student_entry) {
        this.student_entry = student_entry;
    }

    public String getGeneral_entry() {
        return general_entry;
    }

    public void setGeneral_entry(String general_entry) {
        this.general_entry = general_entry;
    }

    public String getPresenter_image() {
        return presenter_image;
    }

    public void setPresenter_image(String presenter_image) {
        this.presenter_image = presenter_image;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPresenter_id() {
        return presenter_id;
    }

    public void setPresenter_id(String presenter_id) {
        this.presenter_id = presenter_id;
    }

    public String getContent_group_id() {
        return content_group_id;
    }

    public void setContent_group_id(String content_group_id) {
        this.content_group_id = content_group_id;
    }
    /**
     * May return null, because status has no default value.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
