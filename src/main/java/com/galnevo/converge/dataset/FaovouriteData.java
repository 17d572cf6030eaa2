/*
 * Gson fills the strings message and is_favorite from keys of the same names; there are no
 * setters, and is_favorite stays text rather than a boolean.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of marking an article as favourite.
 */
public class FaovouriteData {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("is_favorite")
    @Expose
    private String is_favorite;

    public String getMessage() {
        return message;
    }

    public String getIs_favorite() {
        return is_favorite;
    }
}
