package com.galnevo.converge.dataset;

/**
 * One row of the GPA list: education level id and name, GPA type, score and value. Built by
 * GPAFormFragment from the education levels and the degrees of the student.
 */
public class GPAScore {

    String educationalids;
    String edname;
    String type;
    String score;
    String value;

    public String getEducationalids() {
        return educationalids;
    }

    public void setEducationalids(String educationalids) {
        this.educationalids = educationalids;
    }

    public String getEdname() {
        return edname;
    }

    public void setEdname(String edname) {
        this.edname = edname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
