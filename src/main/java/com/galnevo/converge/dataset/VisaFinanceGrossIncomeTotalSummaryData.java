/*
 * One summary row of gross income. Every field is bound to a JSON key and initialised to an empty
 * string, so a key absent from the JSON reads back as "" rather than null, while an explicit JSON
 * null still yields null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaFinanceGrossIncomeTotalSummaryData {
    /**
     * The field named object is filled from the JSON key "0". getObject and setObject use the
     * field name, while the JSON side always uses "0".
     */
    @SerializedName("0")
    @Expose
    private String object = "";

    @SerializedName("year")
    @Expose
    private String year = "";

    @SerializedName("taxable_income")
    @Expose
    private String taxable_income = "";

    @SerializedName("nontaxable_income")
    @Expose
    private String nontaxable_income = "";

    /**
     * avgcount is kept as text; nothing in this class counts or averages anything.
     */
    @SerializedName("avgcount")
    @Expose
    private String avgcount = "";

    @SerializedName("total")
    @Expose
    private String total = "";

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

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

    public String getAvgcount() {
        return avgcount;
    }

    public void setAvgcount(String avgcount) {
        this.avgcount = avgcount;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
