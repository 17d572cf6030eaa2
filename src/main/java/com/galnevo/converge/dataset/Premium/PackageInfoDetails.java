/*
 * Holds one subscription package's pricing data as nine strings that Gson fills from JSON keys,
 * and lets it travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR is what the platform calls to
 * rebuild an instance from a Parcel. Prices, tax and totals stay text, so any arithmetic needs
 * parsing by the caller.
 */
package com.galnevo.converge.dataset.Premium;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageInfoDetails implements Parcelable {
    @Expose
    @SerializedName("subscription_id")
    private String subscriptionId;
    @Expose
    @SerializedName("pricing_features")
    private String pricingFeatures;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("discounted_price")
    private String discountedPrice;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("total_amount")
    private String total_amount;
    @Expose
    @SerializedName("service_tax")
    private String service_tax;
    @Expose
    @SerializedName("service_tax_amount")
    private String service_tax_amount;
    @Expose
    @SerializedName("discount")
    private String discount;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Gson uses this no-argument constructor when it exists, so subscriptionId starts non-null and
     * stays that way when the JSON lacks subscription_id; every other field starts null.
     */
    public PackageInfoDetails() {
        subscriptionId = "";
    }

    /**
     * Reads the strings back in the exact order writeToParcel wrote them. Because every field is a
     * string, swapping two reads would silently put, say, the price into pricingFeatures.
     * readString gives back null for a null that was written.
     */
    protected PackageInfoDetails(Parcel in) {
        subscriptionId = in.readString();
        pricingFeatures = in.readString();
        price = in.readString();
        discountedPrice = in.readString();
        name = in.readString();
        total_amount = in.readString();
        service_tax = in.readString();
        service_tax_amount = in.readString();
        discount = in.readString();
    }

    /**
     * Adding or removing a field means changing this method and the Parcel constructor together,
     * at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscriptionId);
        dest.writeString(pricingFeatures);
        dest.writeString(price);
        dest.writeString(discountedPrice);
        dest.writeString(name);
        dest.writeString(total_amount);
        dest.writeString(service_tax);
        dest.writeString(service_tax_amount);
        dest.writeString(discount);
    }

    /**
     * Zero means the parcel carries no file descriptors; only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR when unparcelling, so it must keep this
     * name and modifiers.
     */
    public static final Creator<PackageInfoDetails> CREATOR = new Creator<PackageInfoDetails>() {
        @Override
        public PackageInfoDetails createFromParcel(Parcel in) {
            return new PackageInfoDetails(in);
        }

        @Override
        public PackageInfoDetails[] newArray(int size) {
            return new PackageInfoDetails[size];
        }
    };

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getPricingFeatures() {
        return pricingFeatures;
    }

    public void setPricingFeatures(String pricingFeatures) {
        this.pricingFeatures = pricingFeatures;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter and setter names keep the underscored field names, for example getService_tax() and
     * getTotal_amount().
     */
    public String getService_tax() {
        return service_tax;
    }

    public void setService_tax(String service_tax) {
        this.service_tax = service_tax;
    }

    public String getService_tax_amount() {
        return service_tax_amount;
    }

    public void setService_tax_amount(String service_tax_amount) {
        this.service_tax_amount = service_tax_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
