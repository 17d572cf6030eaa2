/*
 * Gson binds four string keys. The date and deadline_date fields are separate, each read as its
 * own text, and no date parsing happens here.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One application deadline: title, intake and date.
 */
public class UniversityDeadlineData {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("intake")
    @Expose
    private String intake;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * The field name keeps the JSON key's underscore, so its getter is getDeadline_date().
     */
    @SerializedName("deadline_date")
    @Expose
    private String deadline_date;

    public String getTitle() {
        return title;
    }

    public String getIntake() {
        return intake;
    }

    public String getDate() {
        return date;
    }

    public String getDeadline_date() {
        return deadline_date;
    }
}
