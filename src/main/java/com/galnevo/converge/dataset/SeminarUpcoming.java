/*
 * A plain holder for five seminar strings: name, type, seats, date and time. It has no JSON
 * annotations and no logic beyond get and set.
 */
package com.galnevo.converge.dataset;

public class SeminarUpcoming {

    /**
     * Each field starts as the empty string, so a getter returns "" rather than null until its
     * setter runs. The setters accept null and will store it.
     */
    private String SeminarName = "";
    private String SeminarType = "";
    private String SeminarSeats = "";
    private String SeminarDate = "";
    private String SeminarTime = "";

    public String getSeminarName() {
        return SeminarName;
    }

    public void setSeminarName(String seminarName) {
        SeminarName = seminarName;
    }

    public String getSeminarType() {
        return SeminarType;
    }

    public void setSeminarType(String seminarType) {
        SeminarType = seminarType;
    }

    public String getSeminarSeats() {
        return SeminarSeats;
    }

    public void setSeminarSeats(String seminarSeats) {
        SeminarSeats = seminarSeats;
    }

    public String getSeminarDate() {
        return SeminarDate;
    }

    public void setSeminarDate(String seminarDate) {
        SeminarDate = seminarDate;
    }

    public String getSeminarTime() {
        return SeminarTime;
    }

    public void setSeminarTime(String seminarTime) {
        SeminarTime = seminarTime;
    }
}
