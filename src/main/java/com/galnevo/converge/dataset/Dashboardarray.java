package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** One phase of the application tracker with its module tiles. */
public class Dashboardarray {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private List<DashboardPhaseValue> value;

    public String getName() {
        return name;
    }

    public List<DashboardPhaseValue> getValue() {
        return value;
    }
}
