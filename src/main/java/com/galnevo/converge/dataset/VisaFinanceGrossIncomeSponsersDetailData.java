/*
 * One year of a sponsor's income, with the year and the taxable, non-taxable and total amounts all
 * held as strings that Gson reads from matching JSON keys.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaFinanceGrossIncomeSponsersDetailData {
    /**
     * Unlike the summary and yearwise classes, these fields have no empty-string defaults, so
     * missing keys leave them null.
     */
    @SerializedName("year")
    @Expose
    private String year;

    @SerializedName("taxable_income")
    @Expose
    private String taxable_income;

    @SerializedName("nontaxable_income")
    @Expose
    private String nontaxable_income;

    /**
     * total is read from its own key and is never computed here from taxable_income and
     * nontaxable_income, so the three values need not agree.
     */
    @SerializedName("total")
    @Expose
    private String total;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTaxable_income() {
        return taxable_income;
    }

    public void setTaxable_income(String taxable_income) {
        this.taxable_income = taxable_income;
    }

    public String getNontaxable_income() {
        return nontaxable_income;
    }

    public void setNontaxable_income(String nontaxable_income) {
        this.nontaxable_income = nontaxable_income;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
