/*
 * Gson maps the reply's data array into AdminListData entries. The list is null when the key is
 * missing from the JSON.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Counsellor list for opening appointment slots.
 */
public class AdminList {

    @SerializedName("data")
    @Expose
    private List<AdminListData> data;

    public List<AdminListData> getData() {
        return data;
    }

    public void setData(List<AdminListData> data) {
        this.data = data;
    }
}
