/*
 * Gson model of a feedback item with title, body and three level strings, each with a getter and
 * setter.
 */
package com.galnevo.converge.adapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feedback {

    /**
     * SerializedName maps each field to its snake_case JSON key, for example univLevel to
     * "univ_level"; Expose keeps the field when Gson is set to skip fields without that
     * annotation.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("univ_level")
    @Expose
    private String univLevel;
    @SerializedName("dept_level")
    @Expose
    private String deptLevel;
    @SerializedName("course_level")
    @Expose
    private String courseLevel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getUnivLevel() {
        return univLevel;
    }

    public void setUnivLevel(String univLevel) {
        this.univLevel = univLevel;
    }

    public String getDeptLevel() {
        return deptLevel;
    }

    public void setDeptLevel(String deptLevel) {
        this.deptLevel = deptLevel;
    }

    public String getCourseLevel() {
        return courseLevel;
    }

    public void setCourseLevel(String courseLevel) {
        this.courseLevel = courseLevel;
    }

}
