/*
 * Wraps a dashboard response whose JSON has a "data" array of feed entries and a "slider" array.
 * Gson turns each array into a list, and either list stays null when its key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardScreenFull {

    @SerializedName("data")
    @Expose
    private List<DashboardScreen> data = null;
    @SerializedName("slider")
    @Expose
    private List<DashboardScreenSlider> slider = null;

    public List<DashboardScreen> getData() {
        return data;
    }

    public void setData(List<DashboardScreen> data) {
        this.data = data;
    }

    public List<DashboardScreenSlider> getSlider() {
        return slider;
    }

    public void setSlider(List<DashboardScreenSlider> slider) {
        this.slider = slider;
    }

}
