package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getTaskGridListing: the counsellor's task lists under "data".
 */
public class TaskGridListing {

    @SerializedName("data")
    @Expose
    private TaskGridListingData data;

    public TaskGridListingData getData() {
        return data;
    }

    public void setData(TaskGridListingData data) {
        this.data = data;
    }
}
