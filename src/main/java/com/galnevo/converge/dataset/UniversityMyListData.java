/*
 * Wraps a Gson-parsed response made of a Boolean status and the list of detail records found under
 * the data key.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UniversityMyListData {

    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * Explicitly null until Gson finds a data array, so an absent key gives a null list rather
     * than an empty one. Status is likewise null, not false, when its key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<UniversityMyListDataDetail> universityMyListDataDetail = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<UniversityMyListDataDetail> getUniversityMyListDataDetail() {
        return universityMyListDataDetail;
    }

    public void setUniversityMyListDataDetail(List<UniversityMyListDataDetail> universityMyListDataDetail) {
        this.universityMyListDataDetail = universityMyListDataDetail;
    }

}
