/*
 * Holds the finance details that Gson reads from one JSON object: two plain strings, two nested
 * single objects, and a set of lists, one per kind of asset or funding entry, each typed to its
 * own row class. Getters return the stored list itself and setters keep the reference they are
 * given. A change a caller makes to a returned list is therefore seen by every other holder of
 * this object.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VisaFinanceDataDetail {

    /**
     * dollarsign and dollarvalue are kept as raw strings; nothing here combines them or parses the
     * value as a number.
     */
    @SerializedName("dollarsign")
    @Expose
    private String dollarsign;
    @SerializedName("dollarvalue")
    @Expose
    private String dollarvalue;

    /**
     * liquidassests and otherassests map to JSON objects rather than arrays, so each holds at most
     * one instance, and either is null when its key is absent.
     */
    @SerializedName("liquidassests")
    @Expose
    private VisaFinanceLiqAssetData liquidassests;
    @SerializedName("otherassests")
    @Expose
    private VisaFinanceOtherAssetData otherassests;
    /**
     * This list and the others declared without an initializer stay null when their key is
     * missing, so callers that iterate them need a null check.
     */
    @SerializedName("savingacctbal")
    @Expose
    private List<VisaFinanceSAData> savingacctbal;
    @SerializedName("fixeddeposit")
    @Expose
    private List<VisaFinanceFDData> fixeddeposit;
    @SerializedName("investmentmutual")
    @Expose
    private List<VisaFinanceInvestMutualData> investmentmutual;
    @SerializedName("investmentgovt")
    @Expose
    private List<VisaFinanceInvestGovtData> investmentgovt;
    @SerializedName("ppffunds")
    @Expose
    private List<VisaFinancePFData> ppffunds;
    @SerializedName("licpolicy")
    @Expose
    private List<VisaFinanceLICData> licpolicy;
    @SerializedName("scholarships")
    @Expose
    private List<VisaFinanceScholarshipData> scholarships;
    /**
     * educationalloan starts as an empty ArrayList, so when the key is missing the getter returns
     * an empty list instead of null. An explicit JSON null or setEducationalloan(null) still sets
     * it to null.
     */
    @SerializedName("educationalloan")
    @Expose
    private List<VisaFinanceEduLoanData> educationalloan =  new ArrayList<>();

    @SerializedName("preciousmetals")
    @Expose
    private List<VisaFinancePreciousMetalData> preciousmetals;
    @SerializedName("investmentproperty")
    @Expose
    private List<VisaFinanceInvestPropData> investmentproperty;

    /**
     * investmentbusiness gets the same empty-list default as educationalloan. These are the only
     * two lists here that are non-null when their keys are absent.
     */
    @SerializedName("investmentbusiness")
    @Expose
    private List<VisaFinanceInvestBusinessData> investmentbusiness = new ArrayList<>();;



    /**
     * The order of these accessors has no effect on JSON mapping, which Gson takes from the field
     * annotations.
     */
    public String getDollarvalue() {
        return dollarvalue;
    }

    public void setDollarvalue(String dollarvalue) {
        this.dollarvalue = dollarvalue;
    }


    public String getDollarsign() {
        return dollarsign;
    }

    public void setDollarsign(String dollarsign) {
        this.dollarsign = dollarsign;
    }

    public VisaFinanceLiqAssetData getLiquidassests() {
        return liquidassests;
    }

    public void setLiquidassests(VisaFinanceLiqAssetData liquidassests) {
        this.liquidassests = liquidassests;
    }

    public VisaFinanceOtherAssetData getOtherassests() {
        return otherassests;
    }

    public void setOtherassests(VisaFinanceOtherAssetData otherassests) {
        this.otherassests = otherassests;
    }

    public List<VisaFinanceSAData> getSavingacctbal() {
        return savingacctbal;
    }

    public void setSavingacctbal(List<VisaFinanceSAData> savingacctbal) {
        this.savingacctbal = savingacctbal;
    }

    public List<VisaFinanceFDData> getFixeddeposit() {
        return fixeddeposit;
    }

    public void setFixeddeposit(List<VisaFinanceFDData> fixeddeposit) {
        this.fixeddeposit = fixeddeposit;
    }

    public List<VisaFinanceInvestMutualData> getInvestmentmutual() {
        return investmentmutual;
    }

    public void setInvestmentmutual(List<VisaFinanceInvestMutualData> investmentmutual) {
        this.investmentmutual = investmentmutual;
    }

    public List<VisaFinanceInvestGovtData> getInvestmentgovt() {
        return investmentgovt;
    }

    public void setInvestmentgovt(List<VisaFinanceInvestGovtData> investmentgovt) {
        this.investmentgovt = investmentgovt;
    }

    public List<VisaFinancePFData> getPpffunds() {
        return ppffunds;
    }

    public void setPpffunds(List<VisaFinancePFData> ppffunds) {
        this.ppffunds = ppffunds;
    }

    public List<VisaFinanceLICData> getLicpolicy() {
        return licpolicy;
    }

    public void setLicpolicy(List<VisaFinanceLICData> licpolicy) {
        this.licpolicy = licpolicy;
    }

    public List<VisaFinanceScholarshipData> getScholarships() {
        return scholarships;
    }

    public void setScholarships(List<VisaFinanceScholarshipData> scholarships) {
        this.scholarships = scholarships;
    }

    /**
     * Returns the live list, so adding rows to it changes this object directly.
     */
    public List<VisaFinanceEduLoanData> getEducationalloan() {
        return educationalloan;
    }

    public void setEducationalloan(List<VisaFinanceEduLoanData> educationalloan) {
        this.educationalloan = educationalloan;
    }

    public List<VisaFinancePreciousMetalData> getPreciousmetals() {
        return preciousmetals;
    }

    public void setPreciousmetals(List<VisaFinancePreciousMetalData> preciousmetals) {
        this.preciousmetals = preciousmetals;
    }

    public List<VisaFinanceInvestPropData> getInvestmentproperty() {
        return investmentproperty;
    }

    public void setInvestmentproperty(List<VisaFinanceInvestPropData> investmentproperty) {
        this.investmentproperty = investmentproperty;
    }

    public List<VisaFinanceInvestBusinessData> getInvestmentbusiness() {
        return investmentbusiness;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setInvestmentbusiness(List<VisaFinanceInvestBusinessData> investmentbusiness) {
        this.investmentbusiness = investmentbusiness;
    }
}
