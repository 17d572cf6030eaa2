/*
 * Gson maps the status text and the currency list; each entry's toString gives its spinner label,
 * and data is null when the reply has no data key.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Currencies for the finance statement.
 */
public class VisaFinanceCurrencyData {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<VisaFinanceCurrencyDataDetail> data;

    public String getStatus() {
        return status;
    }

    public List<VisaFinanceCurrencyDataDetail> getData() {
        return data;
    }
}
