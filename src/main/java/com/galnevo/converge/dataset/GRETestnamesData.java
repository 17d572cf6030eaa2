/*
 * Gson fills the single read-only name string from the key name; it is null if the key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One mock test name.
 */
public class GRETestnamesData {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
