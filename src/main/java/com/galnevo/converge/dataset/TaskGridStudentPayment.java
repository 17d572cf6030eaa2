/*
 * Gson reads the reply's data object into the nested Data class, which holds the total, paid and
 * balance amounts as strings plus a list of payment rows. Callers reach all of them through
 * getData().
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The payments of a student with the totals. */
public class TaskGridStudentPayment {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static, so Gson can create it without an instance of the outer class.
     */
    public static class Data {

        @SerializedName("total_amount")
        @Expose
        private String totalAmount;
        @SerializedName("paid_amount")
        @Expose
        private String paidAmount;
        /**
         * The balance is taken as sent and is not computed here from total minus paid.
         */
        @SerializedName("balance_amount")
        @Expose
        private String balanceAmount;
        /**
         * Each element is bound to Paymentlist; the list is null, not empty, when the key is
         * absent.
         */
        @SerializedName("paymentlist")
        @Expose
        private List<Paymentlist> paymentlist;

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public List<Paymentlist> getPaymentlist() {
            return paymentlist;
        }
    }
}
