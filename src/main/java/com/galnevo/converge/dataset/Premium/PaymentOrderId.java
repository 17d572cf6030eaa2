/*
 * Public-field record that Gson fills from a payment-order JSON object; nothing here does more
 * than that mapping.
 */
package com.galnevo.converge.dataset.Premium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentOrderId {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("entity")
    @Expose
    public String entity;
    /**
     * This amount, the amounts below it and createdAt are boxed Integers that stay null when their
     * key is absent. Unboxing a null into int throws NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    public Integer amount;
    @SerializedName("amount_paid")
    @Expose
    public Integer amountPaid;
    @SerializedName("amount_due")
    @Expose
    public Integer amountDue;
    @SerializedName("currency")
    @Expose
    public String currency;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON: a String, a Double, a map or a
     * list.
     */
    @SerializedName("receipt")
    @Expose
    public Object receipt;
    @SerializedName("offer_id")
    @Expose
    public String offerId;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("attempts")
    @Expose
    public Integer attempts;
    @SerializedName("notes")
    @Expose
    public List<Object> notes = null;
    @SerializedName("offers")
    @Expose
    public List<String> offers = null;
    @SerializedName("created_at")
    @Expose
    public Integer createdAt;

}
