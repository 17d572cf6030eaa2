package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Salary of a job position in one country, in US dollars.
 */
public class Salary {
    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("usd_salary")
    @Expose
    private String usd_salary;

    public String getCountry() {
        return country;
    }

    public String getUsd_salary() {
        return usd_salary;
    }
}
