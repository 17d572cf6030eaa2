/*
 * Gson maps status and data from the reply. status stays text, so test it with a string comparison
 * such as "true".equals(getStatus()), which also copes with null.
 */
package com.galnevo.converge.dataset.Group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the group listings: status ("true" on success) and the groups.
 */
public class GroupsFull {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private ArrayList<Groups> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Groups> getData() {
        return data;
    }

    public void setData(ArrayList<Groups> data) {
        this.data = data;
    }
}
