/*
 * Gson-mapped team listing that reads the pending_with_me JSON list into a field named csAll, plus
 * a pw_count string. Because the field name differs from the key, that list is reached through
 * getCsAll.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskGridListingAllTeamData {

    @SerializedName("pending_with_me")
    @Expose
    private List<PendingWithMe> csAll = null;
    @SerializedName("pw_count")
    @Expose
    private String pwCount;

    public List<PendingWithMe> getCsAll() {
        return csAll;
    }

    public void setCsAll(List<PendingWithMe> csAll) {
        this.csAll = csAll;
    }

    public String getPwCount() {
        return pwCount;
    }

    public void setPwCount(String pwCount) {
        this.pwCount = pwCount;
    }

}
