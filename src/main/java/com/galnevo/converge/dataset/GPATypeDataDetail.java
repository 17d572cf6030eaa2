/*
 * Gson fills the single name string from the key name; it has no setter.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One GPA type (for example "overall").
 */
public class GPATypeDataDetail {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
