/*
 * One property investment row holding owner, propertyaddress and marketvalue as strings, which
 * Gson binds to keys of the same names. Its shape matches VisaFinanceInvestBusinessData field for
 * field.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaFinanceInvestPropData {

    /**
     * No field has a default, so any key missing from the JSON leaves its getter returning null.
     */
    @SerializedName("owner")
    @Expose
    private String owner;
    @SerializedName("propertyaddress")
    @Expose
    private String propertyaddress;
    @SerializedName("marketvalue")
    @Expose
    private String marketvalue;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPropertyaddress() {
        return propertyaddress;
    }

    public void setPropertyaddress(String propertyaddress) {
        this.propertyaddress = propertyaddress;
    }

    public String getMarketvalue() {
        return marketvalue;
    }

    public void setMarketvalue(String marketvalue) {
        this.marketvalue = marketvalue;
    }
}
