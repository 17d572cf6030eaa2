/*
 * Gson model of one calendar entry. Every JSON field is kept as a string and has a getter and
 * setter pair. Gson fills it from the server reply by the SerializedName keys, and the setters let
 * code build or change entries directly. Fields missing from the JSON stay null, so callers must
 * check before parsing them.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One calendar entry: an appointment, event, note, deadline or interview, with its time span and colour.
 */
public class AppointmentCalendar {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * start and end are kept as raw strings; any parsing into dates or times is left to the code
     * that reads them.
     */
    @SerializedName("start")
    @Expose
    private String start;

    @SerializedName("end")
    @Expose
    private String end;

    /**
     * event_id and slot_id are separate keys, so an entry can carry either, both or neither,
     * depending on what the reply contains.
     */
    @SerializedName("event_id")
    @Expose
    private String event_id;

    /**
     * Stored exactly as the server sends it; this class does not check it against any set of
     * kinds.
     */
    @SerializedName("event_type")
    @Expose
    private String event_type;

    @SerializedName("slot_id")
    @Expose
    private String slot_id;

    @SerializedName("univ_name")
    @Expose
    private String univ_name;

    @SerializedName("course")
    @Expose
    private String course;

    @SerializedName("appointment_with")
    @Expose
    private String appointment_with;

    @SerializedName("interview_date")
    @Expose
    private String interview_date;

    /**
     * The JSON key background_color maps to the camel-case field backgroundColor; every other
     * field here has the same name as its key.
     */
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;

    /**
     * The accessors do no checking, and a setter accepts null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getSlot_id() {
        return slot_id;
    }

    public void setSlot_id(String slot_id) {
        this.slot_id = slot_id;
    }

    public String getUniv_name() {
        return univ_name;
    }

    public void setUniv_name(String univ_name) {
        this.univ_name = univ_name;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getAppointment_with() {
        return appointment_with;
    }

    public void setAppointment_with(String appointment_with) {
        this.appointment_with = appointment_with;
    }

    public String getInterview_date() {
        return interview_date;
    }

    public void setInterview_date(String interview_date) {
        this.interview_date = interview_date;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
