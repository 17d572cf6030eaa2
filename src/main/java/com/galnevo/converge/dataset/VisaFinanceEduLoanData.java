/*
 * One education loan row that Gson reads from the "educationalloan" array, holding the bank name
 * and loan amount as strings. loanamt is not parsed, so arithmetic on it needs a conversion first.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaFinanceEduLoanData {
    @SerializedName("bankname")
    @Expose
    private String bankname;
   
    @SerializedName("loanamt")
    @Expose
    private String loanamt;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getLoanamt() {
        return loanamt;
    }

    public void setLoanamt(String loanamt) {
        this.loanamt = loanamt;
    }
}
