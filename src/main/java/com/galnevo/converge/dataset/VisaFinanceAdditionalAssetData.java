/*
 * One additional liquid asset row read by Gson; the amount is text, so it must be parsed before it
 * is added to any total.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An additional liquid asset: name and amount.
 */
public class VisaFinanceAdditionalAssetData {
    @SerializedName("assetname")
    @Expose
    private String assetname;

    @SerializedName("assetamount")
    @Expose
    private String assetamount;

    public String getAssetname() {
        return assetname;
    }

    public String getAssetamount() {
        return assetamount;
    }
}
