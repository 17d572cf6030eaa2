/*
 * Gson reads the "data" JSON array into a String array of scale names; setData replaces the whole
 * array.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Grading scales for marks (getScale).
 */
public class Scalelist {

    @SerializedName("data")
    @Expose
    private String[] data;

    public String[] getData() {
        return data;
    }

    public void setData(String[] data) {
        this.data = data;
    }
}
