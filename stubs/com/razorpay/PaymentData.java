/*
 * Stand-in for com.razorpay.PaymentData of the Razorpay Checkout SDK (payment service, not to be had
 * here): the ids of one checkout attempt, as handed to PaymentResultWithDataListener.
 */
package com.razorpay;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentData {

    private final String paymentId;
    private final String orderId;
    private final String signature;

    PaymentData(String paymentId, String orderId, String signature) {
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("razorpay_payment_id", paymentId == null ? JSONObject.NULL : paymentId);
            json.put("razorpay_order_id", orderId == null ? JSONObject.NULL : orderId);
            json.put("razorpay_signature", signature == null ? JSONObject.NULL : signature);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
