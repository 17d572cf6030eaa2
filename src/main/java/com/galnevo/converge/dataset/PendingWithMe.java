/*
 * Mutable Gson target for one task row: four String fields, each with a getter and a setter,
 * filled from the JSON keys named in the annotations.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A task grid row: one task and the student it is for.
 */
public class PendingWithMe {

    @SerializedName("task_description")
    @Expose
    private String taskDescription;
    @SerializedName("student_id")
    @Expose
    private String studentId;
    /**
     * Starts as an empty string, so a row whose JSON lacks first_name still returns "" rather than
     * null from the getter; a setter call with null replaces it.
     */
    @SerializedName("first_name")
    @Expose
    private String firstName = "";
    @SerializedName("last_name")
    @Expose
    private String lastName = "";

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
