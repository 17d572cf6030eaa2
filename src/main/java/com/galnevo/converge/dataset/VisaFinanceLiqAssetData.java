/*
 * Groups the liquid asset figures of a finance form, read from and written to JSON by Gson; each
 * field maps to the key in its @SerializedName. Nine amounts are plain strings, and one list nests
 * further entries of VisaFinanceAdditionalAssetData. No method validates or converts a value: each
 * getter returns exactly what Gson or the matching setter stored.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisaFinanceLiqAssetData {
    /**
     * Amounts stay strings, so text or an empty string passes through unchecked, and the reader
     * must parse each value before adding balances, deposits and investments together.
     */
    @Expose
    @SerializedName("savingacctbal")
    private String savingacctbal;
    @Expose
    @SerializedName("fixeddeposit")
    private String fixeddeposit;
    @Expose
    @SerializedName("investmentmutual")
    private String investmentmutual;
    @Expose
    @SerializedName("investmentgovt")
    private String investmentgovt;
    @Expose
    @SerializedName("ppffunds")
    private String ppffunds;
    @Expose
    @SerializedName("licpolicy")
    private String licpolicy;
    @Expose
    @SerializedName("scholarships")
    private String scholarships;
    @Expose
    @SerializedName("educationalloan")
    private String educationalloan;
    @Expose
    @SerializedName("preciousmetals")
    private String preciousmetals;
    /**
     * Starts as null and stays null when the JSON has no additionalasset key, so check for null
     * before iterating. An empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("additionalasset")
    private List<VisaFinanceAdditionalAssetData> additionalasset = null;

    public String getSavingacctbal() {
        return savingacctbal;
    }

    public void setSavingacctbal(String savingacctbal) {
        this.savingacctbal = savingacctbal;
    }

    public String getFixeddeposit() {
        return fixeddeposit;
    }

    public void setFixeddeposit(String fixeddeposit) {
        this.fixeddeposit = fixeddeposit;
    }

    public String getInvestmentmutual() {
        return investmentmutual;
    }

    public void setInvestmentmutual(String investmentmutual) {
        this.investmentmutual = investmentmutual;
    }

    public String getInvestmentgovt() {
        return investmentgovt;
    }

    public void setInvestmentgovt(String investmentgovt) {
        this.investmentgovt = investmentgovt;
    }

    public String getPpffunds() {
        return ppffunds;
    }

    public void setPpffunds(String ppffunds) {
        this.ppffunds = ppffunds;
    }

    public String getLicpolicy() {
        return licpolicy;
    }

    public void setLicpolicy(String licpolicy) {
        this.licpolicy = licpolicy;
    }

    public String getScholarships() {
        return scholarships;
    }

    public void setScholarships(String scholarships) {
        this.scholarships = scholarships;
    }

    public String getEducationalloan() {
        return educationalloan;
    }

    public void setEducationalloan(String educationalloan) {
        this.educationalloan = educationalloan;
    }

    public String getPreciousmetals() {
        return preciousmetals;
    }

    public void setPreciousmetals(String preciousmetals) {
        this.preciousmetals = preciousmetals;
    }

    /**
     * Returns the stored list itself rather than a new one, so additions or removals made through
     * it change this object.
     */
    public List<VisaFinanceAdditionalAssetData> getAdditionalasset() {
        return additionalasset;
    }

    public void setAdditionalasset(List<VisaFinanceAdditionalAssetData> additionalasset) {
        this.additionalasset = additionalasset;
    }
}
