/*
 * One precious metal row that Gson reads or the setters build; type, weight and amount are all
 * text, with no unit or check applied here.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One precious metal holding: type, weight and amount.
 */
public class VisaFinancePreciousMetalData {
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("weight")
    @Expose
    private String weight;

    /**
     * Not derived from weight here; both are stored exactly as given.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
