/*
 * Status is a primitive boolean, so a reply missing the status key reads as false.
 */
package com.galnevo.converge.dataset.Premium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of recording a payment.
 */
public class PaymentSuccessFull {

    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
