/*
 * Wraps the mentors of one company, reading the JSON key company_info into a list of ByCompany
 * entries that stays null when absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Mentors of one company, under "company_info".
 */
public class CareerMentorCompanyInfoData {
    @SerializedName("company_info")
    @Expose
    private List<ByCompany> companyInfo;

    public List<ByCompany> getCompanyInfo() {
        return companyInfo;
    }
}
