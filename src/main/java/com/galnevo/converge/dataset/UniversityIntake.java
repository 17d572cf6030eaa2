/*
 * Holds the single application_year value that Gson reads from one JSON object, as a string that
 * is null when the key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UniversityIntake {

    @SerializedName("application_year")
    @Expose
    private String applicationYear;

    public String getApplicationYear() {
        return applicationYear;
    }

    public void setApplicationYear(String applicationYear) {
        this.applicationYear = applicationYear;
    }
}
