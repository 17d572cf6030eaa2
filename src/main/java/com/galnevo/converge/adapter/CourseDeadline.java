package com.galnevo.converge.adapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One deadline of a course in the university detail; the title may hold HTML.
 */
public class CourseDeadline {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
