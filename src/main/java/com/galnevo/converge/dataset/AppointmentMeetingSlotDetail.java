/*
 * Groups the slots of one branch: its id and location text plus the slot list, all mapped from
 * JSON keys by Gson, with setters that store values as given.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The slots of one branch (location) on the chosen date.
 */
public class AppointmentMeetingSlotDetail {

    @SerializedName("branch_id")
    @Expose
    private String branchId;

    @SerializedName("location")
    @Expose
    private String location;

    /**
     * Declared as ArrayList rather than List, so the getter returns the concrete type and the
     * setter accepts only an ArrayList; null when "slots" is absent.
     */
    @SerializedName("slots")
    @Expose
    private ArrayList<Slot> slots;

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public ArrayList<Slot> getSlots() {
        return slots;
    }

    public void setSlots(ArrayList<Slot> slots) {
        this.slots = slots;
    }
}
