/*
 * Gson maps the reply's status text and the statement object in data; data is null when that key
 * is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Finance statement of a student.
 */
public class VisaFinanceData {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private VisaFinanceDataDetail data;

    public String getStatus() {
        return status;
    }

    public VisaFinanceDataDetail getData() {
        return data;
    }
}
