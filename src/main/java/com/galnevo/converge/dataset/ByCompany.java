/*
 * Maps a mentor entry listed by company, with every value including the date kept as text and only
 * getters, so Gson fills the fields and nothing here validates them.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One mentor working at a company: id, name, job title, company and date.
 */
public class ByCompany {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("company")
    @Expose
    private String company;

    /**
     * The JSON key job_title is renamed to camelCase here.
     */
    @SerializedName("job_title")
    @Expose
    private String jobTitle;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getCompany() {
        return company;
    }

    public String getJobTitle() {
        return jobTitle;
    }
}
