/*
 * Gson maps the keys src, title and description onto three read-only strings with no setters; any
 * key missing from the JSON leaves its field null, which callers must allow for.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A featured webinar slide: image, title and HTML description.
 */
public class FeaturedWebinar {

    @SerializedName("src")
    @Expose
    private String src;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    public String getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
