package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One autocomplete suggestion for a recommender field.
 */
public class LORSuggestionData {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
