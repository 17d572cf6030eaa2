/*
 * Gson model for a category listing, holding two permission flags and the list of categories.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryListResponse implements Serializable {

    /**
     * Boolean rather than boolean, so an absent key reads as null instead of false.
     */
    @SerializedName("can_create_category")
    @Expose
    public Boolean canCreateCategory;
    @SerializedName("can_create_topic")
    @Expose
    public Boolean canCreateTopic;
    /**
     * Stays null, not empty, when the JSON has no "categories" key.
     */
    @SerializedName("categories")
    @Expose
    public ArrayList<Category> categories = null;

}
