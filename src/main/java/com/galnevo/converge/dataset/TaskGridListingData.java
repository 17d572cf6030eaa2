/*
 * Gson-mapped task grid listing split into three lists: pending_with_me entries as PendingWithMe,
 * pending_with_students entries as PendingWithStudent, and taskgrid_completed entries as
 * TaskgridCompleted. Each list has a getter/setter pair.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskGridListingData {

    public List<PendingWithMe> getPendingWithMe() {
        return pendingWithMe;
    }

    public void setPendingWithMe(List<PendingWithMe> pendingWithMe) {
        this.pendingWithMe = pendingWithMe;
    }

    public List<PendingWithStudent> getPendingWithStudents() {
        return pendingWithStudents;
    }

    public void setPendingWithStudents(List<PendingWithStudent> pendingWithStudents) {
        this.pendingWithStudents = pendingWithStudents;
    }

    @SerializedName("pending_with_me")
    @Expose
    private List<PendingWithMe> pendingWithMe = null;
    @SerializedName("pending_with_students")
    @Expose
    private List<PendingWithStudent> pendingWithStudents = null;


    public List<TaskgridCompleted> getTaskgridCompleted() {
        return taskgridCompleted;
    }

    public void setTaskgridCompleted(List<TaskgridCompleted> taskgridCompleted) {
        this.taskgridCompleted = taskgridCompleted;
    }

    /**
     * Declared without the "= null" initializer its siblings use, yet it is still null by default
     * when the key is missing.
     */
    @SerializedName("taskgrid_completed")
    @Expose
    private List<TaskgridCompleted> taskgridCompleted;


}
