/*
 * Gson-mapped assignment record for a task grid entry: the assignee, a numeric task status and
 * priority, and a nested Chat object, exposed through getter/setter pairs.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskGridAssignData {

    @SerializedName("assigned_to")
    @Expose
    private String assignedTo;
    /**
     * Boxed Integer, so an absent task_status reads as null. A JSON number such as 2 maps
     * directly, while a non-numeric value such as "x" makes Gson throw JsonSyntaxException during
     * parsing.
     */
    @SerializedName("task_status")
    @Expose
    private Integer taskStatus;
    @SerializedName("priority")
    @Expose
    private Integer priority;
    /**
     * Parsed from a nested JSON object into Chat; null when the key is absent.
     */
    @SerializedName("chat")
    @Expose
    private Chat chat;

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

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }


}
