/*
 * One booked appointment decoded by Gson: date, slot, module, branch and counsellor, each a String
 * bound to the key named in its annotation and null when that key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookAppointmentDataDetail {
    /**
     * bookedDate and slot are stored as received; nothing here parses or checks them, so any date
     * or time comparison needs parsing by the caller.
     */
    @SerializedName("booked_date")
    @Expose
    private String bookedDate;
    @SerializedName("slot")
    @Expose
    private String slot;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("counsellor")
    @Expose
    private String counsellor;

    public String getBookedDate() {
        return bookedDate;
    }

    public void setBookedDate(String bookedDate) {
        this.bookedDate = bookedDate;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getCounsellor() {
        return counsellor;
    }

    public void setCounsellor(String counsellor) {
        this.counsellor = counsellor;
    }
}
