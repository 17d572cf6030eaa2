/*
 * One task assignment decoded by Gson: a numeric status, a priority string, the assignee and a
 * nested Chat object, each read from the key named in its annotation.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignedData {

    /**
     * Integer rather than int, so an absent task_status stays null, and unboxing it into an int
     * then throws NullPointerException.
     */
    @SerializedName("task_status")
    @Expose
    private Integer taskStatus;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("chat")
    @Expose
    private Chat chat;
    @SerializedName("assigned_to")
    @Expose
    private String assignedTo;

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }

}
