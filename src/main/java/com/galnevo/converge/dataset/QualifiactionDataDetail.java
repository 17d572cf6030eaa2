/*
 * Gson fills the single name field from a JSON object's "name" key; only a getter is offered.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One qualification (degree) name.
 */
public class QualifiactionDataDetail {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
