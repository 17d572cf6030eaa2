package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One currency: name and sign (for example "US Dollar (USD)" and "USD").
 */
public class VisaFinanceCurrencyDataDetail {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("sign")
    @Expose
    private String sign;

    public String getName() {
        return name;
    }

    public String getSign() {
        return sign;
    }

    /** The currency instructions list these in a spinner, which shows each item's text. */
    @Override
    public String toString() {
        return name + " (" + sign + ")";
    }
}
