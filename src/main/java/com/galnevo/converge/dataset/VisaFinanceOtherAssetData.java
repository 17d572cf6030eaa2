/*
 * Holds the non-liquid asset part of a finance form for Gson: a property investment value, a
 * business investment value and a list of extra asset entries of
 * VisaFinanceOtherAdditionalAssetData.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisaFinanceOtherAssetData {
    @Expose
    @SerializedName("investmentproperty")
    private String investmentproperty;
    @Expose
    @SerializedName("otheraddasset")
    private List<VisaFinanceOtherAdditionalAssetData> otheraddasset;
    /**
     * Starts as the empty string, so it reads as "" rather than null when the JSON leaves the key
     * out. By contrast, investmentproperty and otheraddasset stay null in that case.
     */
    @Expose
    @SerializedName("investmentbusiness")
    private String investmentbusiness="";

    public String getInvestmentproperty() {
        return investmentproperty;
    }

    public void setInvestmentproperty(String investmentproperty) {
        this.investmentproperty = investmentproperty;
    }

    public List<VisaFinanceOtherAdditionalAssetData> getOtheraddasset() {
        return otheraddasset;
    }

    public void setOtheraddasset(List<VisaFinanceOtherAdditionalAssetData> otheraddasset) {
        this.otheraddasset = otheraddasset;
    }

    public String getInvestmentbusiness() {
        return investmentbusiness;
    }

    public void setInvestmentbusiness(String investmentbusiness) {
        this.investmentbusiness = investmentbusiness;
    }
}
