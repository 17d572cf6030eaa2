package com.galnevo.converge.dataset.Group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the explore listings (latest, popular): status ("true" on success) and the named lists of groups.
 */
public class GroupExploreFull {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private ArrayList<GroupExploreOutsideFull> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<GroupExploreOutsideFull> getData() {
        return data;
    }

    public void setData(ArrayList<GroupExploreOutsideFull> data) {
        this.data = data;
    }
}
