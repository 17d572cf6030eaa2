/*
 * Holds a status string and a slot interval string that Gson maps from the "status" and
 * "slot_interval" keys.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlotDuration {
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Kept as the raw string from JSON; nothing here parses or checks it.
     */
    @SerializedName("slot_interval")
    @Expose
    private String slot_interval;

    public String getSlot_interval() {
        return slot_interval;
    }

    public void setSlot_interval(String slot) {
        this.slot_interval = slot;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
