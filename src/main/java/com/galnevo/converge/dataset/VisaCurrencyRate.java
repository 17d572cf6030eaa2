package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Exchange rate of a currency (home currency per unit).
 */
public class VisaCurrencyRate {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("rate")
    @Expose
    private String rate;

    public String getStatus() {
        return status;
    }

    public String getRate() {
        return rate;
    }
}
