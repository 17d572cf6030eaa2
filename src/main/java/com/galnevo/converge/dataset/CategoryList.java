/*
 * Holds event categories under "data" with a boolean status; a missing status key reads as false,
 * a missing list as null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Event categories.
 */
public class CategoryList {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("data")
    @Expose
    private List<CategoryListData> data;

    public boolean getStatus() {
        return status;
    }

    public List<CategoryListData> getData() {
        return data;
    }
}
