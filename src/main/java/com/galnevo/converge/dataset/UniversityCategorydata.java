/*
 * Gson reads only the title key; any other keys in the category object are ignored.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One shortlist category (e.g. ambitious, safe).
 */
public class UniversityCategorydata {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
