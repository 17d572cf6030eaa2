/*
 * Gson-mapped listing of unassigned work: a list of UnassignedCounsellor entries, a list of
 * UnassignedNotstarted entries, and the count strings unassigned_count and notstarted_count. The
 * accessors only read and write fields, and nothing checks that a count equals the size of its
 * list.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskGridListingUnassignedData {

    @SerializedName("unassigned_counsellor")
    @Expose
    private List<UnassignedCounsellor> unassignedCounsellor = null;
    @SerializedName("unassigned_notstarted")
    @Expose
    private List<UnassignedNotstarted> unassignedNotstarted = null;

    public String getUnassigned_count() {
        return unassigned_count;
    }

    public void setUnassigned_count(String unassigned_count) {
        this.unassigned_count = unassigned_count;
    }

    /**
     * A text count that is null when absent. Integer.parseInt throws NumberFormatException on null
     * or non-numeric text, so guard before converting.
     */
    @SerializedName("unassigned_count")
    @Expose
    private String unassigned_count;



    public String getNotstarted_count() {
        return notstarted_count;
    }

    public void setNotstarted_count(String notstarted_count) {
        this.notstarted_count = notstarted_count;
    }

    @SerializedName("notstarted_count")
    @Expose
    private String notstarted_count;


    public List<UnassignedCounsellor> getUnassignedCounsellor() {
        return unassignedCounsellor;
    }

    public void setUnassignedCounsellor(List<UnassignedCounsellor> unassignedCounsellor) {
        this.unassignedCounsellor = unassignedCounsellor;
    }

    public List<UnassignedNotstarted> getUnassignedNotstarted() {
        return unassignedNotstarted;
    }

    public void setUnassignedNotstarted(List<UnassignedNotstarted> unassignedNotstarted) {
        this.unassignedNotstarted = unassignedNotstarted;
    }

}
