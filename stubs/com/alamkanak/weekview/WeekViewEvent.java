/*
 * Stand-in for com.alamkanak.weekview.WeekViewEvent of the app's own modified copy of Android Week
 * View (the served library lacks its fields and WeekViewUtil). The model only: one calendar entry
 * (deadline, appointment or slot) with the fields the app reads and writes. Serializable, since
 * lists of events travel in a Bundle.
 */
package com.alamkanak.weekview;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Comparator;

public class WeekViewEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Orders events by end time, earliest first; events without an end time go last. */
    public static Comparator<WeekViewEvent> EndTimeComparator = new Comparator<WeekViewEvent>() {
        @Override
        public int compare(WeekViewEvent a, WeekViewEvent b) {
            if (a.getEndTime() == null || b.getEndTime() == null) {
                return a.getEndTime() == null ? (b.getEndTime() == null ? 0 : 1) : -1;
            }
            return a.getEndTime().compareTo(b.getEndTime());
        }
    };

    /**
     * No setter is declared for the id, so getId gives 0 for every event in this stub. The
     * library's WeekViewEvent lets the id be set through setId and its constructors.
     */
    private long id;
    private Calendar startTime;
    private Calendar endTime;
    private String name;
    /**
     * The location can be set but not read here, since the stub has no getLocation, unlike the
     * library's WeekViewEvent.
     */
    private String location;
    private int color;
    private String title;
    private String description;
    private String start;
    private String end;
    private String univ_name;
    private String course;
    private String appointment_with;
    private String event_id;
    private String event_type;
    private String slot_id;
    private String student_booking_id;
    private String interview_date;
    private boolean ismultiday;
    private boolean selected;
    private int position;

    public WeekViewEvent() {
    }

    public long getId() {
        return id;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public void setEndTime(Calendar endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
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

    /** Start as "yyyy-MM-dd HH:mm:ss" text. */
    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    /** End as "yyyy-MM-dd HH:mm:ss" text. */
    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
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

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    /** "deadline" or "appointment", among others. */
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

    public void setStudent_booking_id(String student_booking_id) {
        this.student_booking_id = student_booking_id;
    }

    public String getInterview_date() {
        return interview_date;
    }

    public void setInterview_date(String interview_date) {
        this.interview_date = interview_date;
    }

    public void setIsmultiday(boolean ismultiday) {
        this.ismultiday = ismultiday;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
