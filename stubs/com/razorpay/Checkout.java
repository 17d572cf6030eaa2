/*
 * Stand-in for com.razorpay.Checkout of the Razorpay Checkout SDK. The payment service can't be had
 * here, so this stand-in takes no payment: open() answers onPaymentError(PAYMENT_CANCELED, ...) on
 * the activity and never onPaymentSuccess. Only a test's own call to approveNextPaymentForTest
 * makes the next open() report a payment, with the ids that test chose; nothing in the app, a
 * setting or a start calls it.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static final int PAYMENT_CANCELED = 0;

    /** Set only by a test through approveNextPaymentForTest; used by one open() and then cleared. */
    private static PaymentData approvedForTest;

    /** The real SDK fetches its checkout page here; there is no service to fetch from. */
    public static void preload(Context context) {
    }

    /**
     * For tests only: makes the next open() report a payment with these ids (the order id is the
     * "order_id" of that open's options). Passing nulls clears it.
     */
    public static synchronized void approveNextPaymentForTest(String paymentId, String signature) {
        approvedForTest = paymentId == null ? null : new PaymentData(paymentId, null, signature);
    }

    private static synchronized PaymentData takeApproval() {
        PaymentData approved = approvedForTest;
        approvedForTest = null;
        return approved;
    }

    /**
     * Answers on the main thread, after open() returns, as the real checkout screen does. The
     * activity must implement PaymentResultWithDataListener.
     */
    public void open(final Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            throw new IllegalArgumentException("The activity must implement PaymentResultWithDataListener");
        }
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        final String orderId = options == null ? null : options.optString("order_id", null);
        final PaymentData approved = takeApproval();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (approved != null) {
                    PaymentData paid = new PaymentData(approved.getPaymentId(), orderId, approved.getSignature());
                    listener.onPaymentSuccess(paid.getPaymentId(), paid);
                } else {
                    listener.onPaymentError(PAYMENT_CANCELED,
                            "{\"error\":{\"code\":\"PAYMENT_CANCELED\",\"description\":\"No payment service is available\"}}",
                            new PaymentData(null, orderId, null));
                }
            }
        });
    }
}
