/*
 * Gson target for the module's package prices. Every amount, including the tax and the total, is
 * kept as the text the server sent, and nothing here computes one value from another.
 */
package com.galnevo.converge.dataset.Premium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Price details of the module's own package.
 */
public class PremiumInfoModule {

    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Price, discounted price, discount, tax and total are independent fields; the total is read
     * as sent and is not checked against the other amounts.
     */
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("discounted_price")
    @Expose
    private String discountedPrice;

    @SerializedName("discount")
    @Expose
    private String discount;

    /**
     * The tax rate and the tax amount arrive under separate keys.
     */
    @SerializedName("service_tax")
    @Expose
    private String service_tax;

    @SerializedName("service_tax_amount")
    @Expose
    private String service_tax_amount;

    @SerializedName("total_amount")
    @Expose
    private String total_amount;

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public String getService_tax() {
        return service_tax;
    }

    public String getService_tax_amount() {
        return service_tax_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }
}
