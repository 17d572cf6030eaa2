/*
 * Top-level Gson model for a response whose "data" array holds dashboard sections. The list stays
 * null when that key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DashboardScreenFullNew {


    @SerializedName("data")
    @Expose
    private ArrayList<DashboardScreenNew> data = null;

    public ArrayList<DashboardScreenNew> getData() {
        return data;
    }

    public void setData(ArrayList<DashboardScreenNew> data) {
        this.data = data;
    }


}
