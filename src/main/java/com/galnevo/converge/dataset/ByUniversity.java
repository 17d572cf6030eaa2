/*
 * Maps a mentor entry listed by university, the same shape as ByCompany without company and job
 * title; all values stay text, with getters only, filled by Gson.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One mentor from a university: id, name, university and date.
 */
public class ByUniversity {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Text, not parsed into a date.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("university")
    @Expose
    private String university;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getUniversity() {
        return university;
    }
}
