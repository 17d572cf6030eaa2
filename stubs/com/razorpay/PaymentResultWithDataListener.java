/*
 * Stand-in for com.razorpay.PaymentResultWithDataListener of the Razorpay Checkout SDK (payment
 * service, not to be had here). The activity that opens Checkout implements it and gets the result.
 */
package com.razorpay;

public interface PaymentResultWithDataListener {

    void onPaymentSuccess(String paymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
