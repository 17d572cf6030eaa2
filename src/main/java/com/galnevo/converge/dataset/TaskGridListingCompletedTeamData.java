/*
 * Gson-mapped completed-tasks listing for a team: a list of TaskgridCompleted entries plus
 * comp_count and pw_count strings, each behind a getter/setter pair.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskGridListingCompletedTeamData {

    @SerializedName("taskgrid_completed")
    @Expose
    private List<TaskgridCompleted> taskgridCompleted = null;
    /**
     * The count arrives as text and is not derived from the list; nothing here ties comp_count to
     * the list size.
     */
    @SerializedName("comp_count")
    @Expose
    private String comp_count;

    public String getComp_count() {
        return comp_count;
    }

    public void setComp_count(String comp_count) {
        this.comp_count = comp_count;
    }

    @SerializedName("pw_count")
    @Expose
    private String pwCount;

    public List<TaskgridCompleted> getTaskgridCompleted() {
        return taskgridCompleted;
    }

    public void setTaskgridCompleted(List<TaskgridCompleted> taskgridCompleted) {
        this.taskgridCompleted = taskgridCompleted;
    }

    public String getPwCount() {
        return pwCount;
    }

    public void setPwCount(String pwCount) {
        this.pwCount = pwCount;
    }

}
