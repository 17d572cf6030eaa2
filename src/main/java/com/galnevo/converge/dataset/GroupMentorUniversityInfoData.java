/*
 * Has the same shape as the company variant, but its "data" key holds ByUniversity entries,
 * exposed as universityInfo, alongside a Boolean status.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupMentorUniversityInfoData {

    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * Left null, not empty, when the response has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<ByUniversity> universityInfo = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<ByUniversity> getUniversityInfo() {
        return universityInfo;
    }

    public void setUniversityInfo(List<ByUniversity> universityInfo) {
        this.universityInfo = universityInfo;
    }

}
