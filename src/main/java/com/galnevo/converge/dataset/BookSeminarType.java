package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The kind of booking change the server made.
 */
public class BookSeminarType {

    @SerializedName("type")
    @Expose
    private String type;

    public String getType() {
        return type;
    }
}
