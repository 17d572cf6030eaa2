/*
 * Gson fills one slot from JSON with its id, timing text, status and branch id, all strings;
 * setters let the app change a slot in place, such as its status.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One meeting time slot and whether it is still available.
 */
public class Slot {

    @SerializedName("slot_id")
    @Expose
    private String slotId;

    @SerializedName("slot_timing")
    @Expose
    private String slotTiming;

    /**
     * Availability is a status string, not a boolean, so callers compare its text to decide
     * whether the slot is free.
     */
    @SerializedName("slot_status")
    @Expose
    private String slotStatus;

    /**
     * The branch id is also text, so match it against other ids with equals.
     */
    @SerializedName("branch_id")
    @Expose
    private String branchId;

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotTiming() {
        return slotTiming;
    }

    public void setSlotTiming(String slotTiming) {
        this.slotTiming = slotTiming;
    }

    public String getSlotStatus() {
        return slotStatus;
    }

    public void setSlotStatus(String slotStatus) {
        this.slotStatus = slotStatus;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }
}
