/*
 * Gson-mapped listing with three PendingWithStudent lists, under pending_with_students,
 * pending_with_counsellors and pending_with_qc, plus a pw_count string. All three lists share one
 * element type, so an entry is parsed the same way whichever list holds it. The class only stores
 * and returns these values.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskGridListingPendingwithsStudentData {

    @SerializedName("pending_with_students")
    @Expose
    private List<PendingWithStudent> pendingWithStudents = null;
    @SerializedName("pending_with_counsellors")
    @Expose
    private List<PendingWithStudent> pending_with_counsellors = null;

    public List<PendingWithStudent> getPending_with_counsellors() {
        return pending_with_counsellors;
    }

    public void setPending_with_counsellors(List<PendingWithStudent> pending_with_counsellors) {
        this.pending_with_counsellors = pending_with_counsellors;
    }

    public List<PendingWithStudent> getPending_with_qc() {
        return pending_with_qc;
    }

    public void setPending_with_qc(List<PendingWithStudent> pending_with_qc) {
        this.pending_with_qc = pending_with_qc;
    }

    @SerializedName("pending_with_qc")
    @Expose
    private List<PendingWithStudent> pending_with_qc = null;

    public List<PendingWithStudent> getPendingWithStudents() {
        return pendingWithStudents;
    }

    public void setPendingWithStudents(List<PendingWithStudent> pendingWithStudents) {
        this.pendingWithStudents = pendingWithStudents;
    }

    public String getPwCount() {
        return pwCount;
    }

    public void setPwCount(String pwCount) {
        this.pwCount = pwCount;
    }

    /**
     * pw_count is a String that is not tied to the size of any of the three lists; it is null when
     * absent.
     */
    @SerializedName("pw_count")
    @Expose
    private String pwCount;

}
