/*
 * Wraps a Gson-parsed response made of a Boolean status flag and the list found under the data
 * key. Status is null rather than false when that key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UniversityCategory {

    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * Stays null when the data key is absent, so callers must null-check before iterating. When
     * the key is present, Gson builds the list from the JSON array.
     */
    @SerializedName("data")
    @Expose
    private List<UniversityCategorydata> universityCategorydata = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<UniversityCategorydata> getUniversityCategorydata() {
        return universityCategorydata;
    }

    public void setUniversityCategorydata(List<UniversityCategorydata> universityCategorydata) {
        this.universityCategorydata = universityCategorydata;
    }

}
