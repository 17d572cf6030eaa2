/*
 * One sponsor entry: its name as a string plus the "sponserdetails" array, which Gson reads into
 * VisaFinanceGrossIncomeSponsersDetailData rows.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisaFinanceGrossIncomeSponsersData {

    @SerializedName("sponsername")
    @Expose
    private String sponsername;

    /**
     * No default is set, so a sponsor without this key has a null list rather than an empty one.
     */
    @SerializedName("sponserdetails")
    @Expose
    private List<VisaFinanceGrossIncomeSponsersDetailData> sponserdetails;

    public String getSponsername() {
        return sponsername;
    }

    public void setSponsername(String sponsername) {
        this.sponsername = sponsername;
    }

    public List<VisaFinanceGrossIncomeSponsersDetailData> getSponserdetails() {
        return sponserdetails;
    }

    public void setSponserdetails(List<VisaFinanceGrossIncomeSponsersDetailData> sponserdetails) {
        this.sponserdetails = sponserdetails;
    }
}
