/*
 * One fixed deposit row bound by Gson from JSON. Every value, including the maturity date and
 * amount, is kept as an unparsed string and passed through its getter and setter unchanged.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaFinanceFDData {
    @SerializedName("accountholder")
    @Expose
    private String accountholder;
    @SerializedName("bankname")
    @Expose
    private String bankname;
    /**
     * The JSON key comes from the annotation, so renaming the field is harmless, but changing the
     * annotation breaks the mapping.
     */
    @SerializedName("fixedepno")
    @Expose
    private String fixedepno;
    @SerializedName("maturitydate")
    @Expose
    private String maturitydate;

    @SerializedName("accvalue")
    @Expose
    private String accvalue;
    /**
     * accountdolder is bound to its own JSON key, separate from "accountholder", so the two fields
     * are filled independently and can hold different values.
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
