/*
 * One year of income together with a sponsor's name and relationship. Gson reads every value as a
 * string, and each defaults to "" when its key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaFinanceGrossIncomeYearwiseDataDetail {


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
     * total is stored as given and is not derived from the two income fields.
     */
    @SerializedName("total")
    @Expose
    private String total = "";

    /**
     * The Java field is sponsor_name but the JSON key is "sponsername", so the annotation, not the
     * field name, decides what is read and written.
     */
    @SerializedName("sponsername")
    @Expose
    private String sponsor_name = "";

    /**
     * Likewise, sponsor_relationship maps from "sponser_relationship". The blank line before the
     * field does not detach these annotations; they still apply to it.
     */
    @SerializedName("sponser_relationship")
    @Expose

    private String sponsor_relationship = "";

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

    public String getSponsor_name() {
        return sponsor_name;
    }

    public void setSponsor_name(String sponsor_name) {
        this.sponsor_name = sponsor_name;
    }

    public String getSponsor_relationship() {
        return sponsor_relationship;
    }

    public void setSponsor_relationship(String sponsor_relationship) {
        this.sponsor_relationship = sponsor_relationship;
    }
}
