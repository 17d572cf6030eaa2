/*
 * Plain Gson wrapper, not a Realm model: it holds the status text and a list of GroupCategories,
 * whose elements are Realm classes but stay unmanaged until stored. A missing data key leaves the
 * list null.
 */
package com.galnevo.converge.dataset.Group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of loadGroupCategories: status ("true" on success) and the categories.
 */
public class GroupCategoriesFull {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<GroupCategories> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<GroupCategories> getData() {
        return data;
    }

    public void setData(List<GroupCategories> data) {
        this.data = data;
    }
}
