/*
 * Gson fills the four text fields from id, name, imageurl and colourcode. Each field also has a
 * setter, so callers can build or edit an area by hand. imageurl and colourcode are stored
 * unchecked, so a caller that turns colourcode into a colour must handle malformed values itself.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One interest area, shown as an image tile with its colour and name.
 */
public class InterestAreaDataDetail {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("imageurl")
    @Expose
    private String imageurl;

    @SerializedName("colourcode")
    @Expose
    private String colourcode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getColourcode() {
        return colourcode;
    }

    public void setColourcode(String colourcode) {
        this.colourcode = colourcode;
    }
}
