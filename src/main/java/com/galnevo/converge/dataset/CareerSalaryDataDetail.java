/*
 * Maps one job position: title, description and requirement text plus its list of Salary entries,
 * all read-only after Gson fills them.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One job position: title, description, requirements and its salaries by country.
 */
public class CareerSalaryDataDetail {
    @SerializedName("job_title")
    @Expose
    private String jobTitle;

    @SerializedName("job_description")
    @Expose
    private String jobDescription;

    @SerializedName("job_requirement")
    @Expose
    private String jobRequirement;

    /**
     * One Salary per element of the JSON array; null, not empty, when the key is missing.
     */
    @SerializedName("salaries")
    @Expose
    private List<Salary> salaries;

    public String getJobTitle() {
        return jobTitle;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getJobRequirement() {
        return jobRequirement;
    }

    public List<Salary> getSalaries() {
        return salaries;
    }
}
