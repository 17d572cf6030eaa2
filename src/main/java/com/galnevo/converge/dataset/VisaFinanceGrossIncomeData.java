/*
 * Groups gross income data as Gson reads it: a "totalsummary" array of summary rows, and a
 * "sponsers" array in which each sponsor carries its own list of yearly details.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisaFinanceGrossIncomeData {

    /**
     * Neither list has an initializer, so either one is null when its key is missing.
     */
    @SerializedName("totalsummary")
    @Expose
    private List<VisaFinanceGrossIncomeTotalSummaryData> totalsummary;

    @SerializedName("sponsers")
    @Expose
    private List<VisaFinanceGrossIncomeSponsersData> sponsers;

    public List<VisaFinanceGrossIncomeTotalSummaryData> getTotalsummary() {
        return totalsummary;
    }

    public void setTotalsummary(List<VisaFinanceGrossIncomeTotalSummaryData> totalsummary) {
        this.totalsummary = totalsummary;
    }

    public List<VisaFinanceGrossIncomeSponsersData> getSponsers() {
        return sponsers;
    }

    public void setSponsers(List<VisaFinanceGrossIncomeSponsersData> sponsers) {
        this.sponsers = sponsers;
    }
}
