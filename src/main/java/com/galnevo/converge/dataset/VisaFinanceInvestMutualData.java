/*
 * One mutual fund investment row whose six String fields and JSON keys match VisaFinanceFDData and
 * VisaFinanceInvestGovtData, down to the "fixedepno" and "maturitydate" keys, so Gson maps
 * identical JSON into any of the three.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaFinanceInvestMutualData {
    @SerializedName("accountholder")
    @Expose
    private String accountholder;
    @SerializedName("bankname")
    @Expose
    private String bankname;
    @SerializedName("fixedepno")
    @Expose
    private String fixedepno;
    /**
     * maturitydate is an unparsed string in whatever format the JSON supplies, so comparing dates
     * needs parsing first.
     */
    @SerializedName("maturitydate")
    @Expose
    private String maturitydate;

    /**
     * accvalue, like every field here, is null when its key is absent.
     */
    @SerializedName("accvalue")
    @Expose
    private String accvalue;
    /**
     * accountdolder maps to its own key, separate from accountholder, so filling one never sets
     * the other.
     */
    @SerializedName("accountdolder")
    @Expose
    private String accountdolder;

    public String getAccountholder() {
        return accountholder;
    }

    public void setAccountholder(String accountholder) {
        this.accountholder = accountholder;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getFixedepno() {
        return fixedepno;
    }

    public void setFixedepno(String fixedepno) {
        this.fixedepno = fixedepno;
    }

    public String getMaturitydate() {
        return maturitydate;
    }

    public void setMaturitydate(String maturitydate) {
        this.maturitydate = maturitydate;
    }

    public String getAccvalue() {
        return accvalue;
    }

    public void setAccvalue(String accvalue) {
        this.accvalue = accvalue;
    }

    public String getAccountdolder() {
        return accountdolder;
    }

    public void setAccountdolder(String accountdolder) {
        this.accountdolder = accountdolder;
    }
}
