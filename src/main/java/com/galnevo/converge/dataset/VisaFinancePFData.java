/*
 * One provident fund row that Gson reads from JSON and that the setters let code build or edit;
 * every value is text, and nothing is checked or converted.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One provident fund account: holder, bank, account number and balance in rupees.
 */
public class VisaFinancePFData {
    @SerializedName("accountholder")
    @Expose
    private String accountholder;

    /**
     * A separate JSON key from accountholder; each has its own getter and setter, and neither
     * copies the other.
     */
    @SerializedName("accountdolder")
    @Expose
    private String accountdolder;

    @SerializedName("bankname")
    @Expose
    private String bankname;

    /**
     * Read from the key acctno, while the savings account row uses accountno, so values of one row
     * type do not map onto the other.
     */
    @SerializedName("acctno")
    @Expose
    private String acctno;

    /**
     * Balance as text: "2500.50" gives 2500.5 through Double.parseDouble, while null or other text
     * makes it throw.
     */
    @SerializedName("balancers")
    @Expose
    private String balancers;

    public String getAccountholder() {
        return accountholder;
    }

    public void setAccountholder(String accountholder) {
        this.accountholder = accountholder;
    }

    public String getAccountdolder() {
        return accountdolder;
    }

    public void setAccountdolder(String accountdolder) {
        this.accountdolder = accountdolder;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getAcctno() {
        return acctno;
    }

    public void setAcctno(String acctno) {
        this.acctno = acctno;
    }

    public String getBalancers() {
        return balancers;
    }

    public void setBalancers(String balancers) {
        this.balancers = balancers;
    }
}
