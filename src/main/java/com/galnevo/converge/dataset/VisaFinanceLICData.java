/*
 * Holds one insurance policy record that Gson maps from JSON. Each field is bound to its lowercase
 * key by @SerializedName, and @Expose keeps it in when Gson is built to skip unannotated fields.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The holder, company, policy number and cash surrender amount are all plain strings. Any sum or
 * comparison must parse them first, and a key missing from the JSON leaves its field null.
 */
public class VisaFinanceLICData {
    @Expose
    @SerializedName("policyholder")
    private String policyholder;
    @Expose
    @SerializedName("insurancecompany")
    private String insurancecompany;
    @Expose
    @SerializedName("policyno")
    private String policyno;
    @Expose
    @SerializedName("cashsurrender")
    private String cashsurrender;

    public String getPolicyholder() {
        return policyholder;
    }

    public void setPolicyholder(String policyholder) {
        this.policyholder = policyholder;
    }

    public String getInsurancecompany() {
        return insurancecompany;
    }

    public void setInsurancecompany(String insurancecompany) {
        this.insurancecompany = insurancecompany;
    }

    public String getPolicyno() {
        return policyno;
    }

    public void setPolicyno(String policyno) {
        this.policyno = policyno;
    }

    public String getCashsurrender() {
        return cashsurrender;
    }

    public void setCashsurrender(String cashsurrender) {
        this.cashsurrender = cashsurrender;
    }
}
