/*
 * Wraps a response whose "data" key holds a list of ByCompany entries, exposed as companyInfo,
 * next to a Boolean status; the list stays null when "data" is missing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupMentorCompanyInfoData {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("data")
    @Expose
    private List<ByCompany> companyInfo = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<ByCompany> getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(List<ByCompany> companyInfo) {
        this.companyInfo = companyInfo;
    }

}
