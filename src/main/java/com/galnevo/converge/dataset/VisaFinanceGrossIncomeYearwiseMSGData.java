/*
 * Gson maps the status text and the per-year sponsor income rows; the rows keep the order of the
 * JSON array, and data is null when the key is missing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gross income of the sponsors by year.
 */
public class VisaFinanceGrossIncomeYearwiseMSGData {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<VisaFinanceGrossIncomeYearwiseDataDetail> data;

    public String getStatus() {
        return status;
    }

    public List<VisaFinanceGrossIncomeYearwiseDataDetail> getData() {
        return data;
    }
}
