/*
 * Gson maps the status text and a list of per-year total rows; the rows keep the order of the JSON
 * array, and data is null if the key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gross income total summary by year.
 */
public class VisaFinanceGrossIncomeMSGData {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<VisaFinanceGrossIncomeTotalSummaryData> data;

    public String getStatus() {
        return status;
    }

    public List<VisaFinanceGrossIncomeTotalSummaryData> getData() {
        return data;
    }
}
