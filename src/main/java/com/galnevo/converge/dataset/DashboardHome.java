/*
 * Maps a JSON response onto a Boolean status and a list of Dashboardarray items read from the
 * "data" array; the list stays null when the response has no "data" key.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardHome {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<Dashboardarray> dashboardarray = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<Dashboardarray> getDashboardarray() {
        return dashboardarray;
    }

    public void setDashboardarray(List<Dashboardarray> dashboardarray) {
        this.dashboardarray = dashboardarray;
    }

}
