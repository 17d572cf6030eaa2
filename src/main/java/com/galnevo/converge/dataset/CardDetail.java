/*
 * Maps one package card from JSON; every field, including price, discounted price, order and
 * position, is a string with a getter only, so sorting by order or comparing prices needs parsing
 * first.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A premium package card of the welcome screen. */
public class CardDetail {

    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Modules, pricing features and related packages each arrive as one string, not a list, and
     * are handed on unsplit.
     */
    @SerializedName("modules")
    @Expose
    private String modules;
    @SerializedName("package_info")
    @Expose
    private String packageInfo;
    @SerializedName("card_img")
    @Expose
    private String cardImg;
    /**
     * Card order stays text, so a plain string sort puts "10" before "2"; parse it to a number
     * before ordering.
     */
    @SerializedName("card_order")
    @Expose
    private String cardOrder;
    @SerializedName("card_position")
    @Expose
    private String cardPosition;
    /**
     * Price and discounted price are separate strings; nothing here checks that one is lower than
     * the other.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("discounted_price")
    @Expose
    private String discountedPrice;
    @SerializedName("pricing_features")
    @Expose
    private String pricingFeatures;
    @SerializedName("related_packages")
    @Expose
    private String relatedPackages;

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getName() {
        return name;
    }

    public String getModules() {
        return modules;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    public String getCardImg() {
        return cardImg;
    }

    public String getCardOrder() {
        return cardOrder;
    }

    public String getCardPosition() {
        return cardPosition;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getPricingFeatures() {
        return pricingFeatures;
    }

    public String getRelatedPackages() {
        return relatedPackages;
    }
}
