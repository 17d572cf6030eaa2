/*
 * Gson target holding only the feature title; getTitle returns null when the key is missing.
 */
package com.galnevo.converge.dataset.Premium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One feature of a package.
 */
public class FeatureInfo {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
