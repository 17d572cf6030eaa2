/*
 * Carries one payment record between JSON and the app through Gson, with a private field plus a
 * plain getter and setter for each JSON key and no logic of its own. Most amounts are strings, but
 * paymentAmount and paymentServiceTaxAmount are Float, so those values are read as numbers rather
 * than kept as text. Every field is marked @Expose, so all of them still map when Gson is built to
 * skip unexposed fields.
 */
package com.galnevo.converge.dataset.Premium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentSuccess {
    @Expose
    @SerializedName("student_id")
    private String studentId;
    @Expose
    @SerializedName("branch")
    private String branch;
    @Expose
    @SerializedName("payment_date")
    private String paymentDate;
    @Expose
    @SerializedName("payment_cheque_date")
    private String paymentChequeDate;
    @Expose
    @SerializedName("payment_cheque_no")
    private String paymentChequeNo;
    /**
     * Collected and total amounts are kept as text exactly as sent; nothing here parses them or
     * checks that they add up.
     */
    @Expose
    @SerializedName("payment_amount_collected")
    private String paymentAmountCollected;
    @Expose
    @SerializedName("payment_amount_bywhom")
    private String paymentAmountBywhom;
    @Expose
    @SerializedName("payment_total_amount")
    private String paymentTotalAmount;
    @Expose
    @SerializedName("payment_response_details")
    private String paymentResponseDetails;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    @Expose
    @SerializedName("payment_type")
    private String paymentType;
    @Expose
    @SerializedName("payment_status")
    private String paymentStatus;
    @Expose
    @SerializedName("payment_service")
    private String paymentService;
    /**
     * Boxed Float, so a missing key leaves null and unboxing it throws NullPointerException. Float
     * keeps about seven significant digits: near 12345.678 adjacent float values are roughly 0.001
     * apart, so such an amount is stored only approximately.
     */
    @Expose
    @SerializedName("payment_amount")
    private Float paymentAmount;
    /**
     * The tax percentage stays a String while the tax amount beside it is a Float, so deriving one
     * from the other needs parsing first.
     */
    @Expose
    @SerializedName("payment_service_tax_percentage")
    private String paymentServiceTaxPercentage;
    @Expose
    @SerializedName("payment_service_tax_amount")
    private Float paymentServiceTaxAmount;

    /**
     * Accessors only copy the field in or out; no setter validates, trims or converts its
     * argument, and null is stored as given.
     */
    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentService() {
        return paymentService;
    }

    public void setPaymentService(String paymentService) {
        this.paymentService = paymentService;
    }

    public Float getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(Float paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentServiceTaxPercentage() {
        return paymentServiceTaxPercentage;
    }

    public void setPaymentServiceTaxPercentage(String paymentServiceTaxPercentage) {
        this.paymentServiceTaxPercentage = paymentServiceTaxPercentage;
    }

    public Float getPaymentServiceTaxAmount() {
        return paymentServiceTaxAmount;
    }

    public void setPaymentServiceTaxAmount(Float paymentServiceTaxAmount) {
        this.paymentServiceTaxAmount = paymentServiceTaxAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    /**
     * Dates, the cheque date included, are plain strings with no format enforced in this class.
     */
    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentChequeDate() {
        return paymentChequeDate;
    }

    public void setPaymentChequeDate(String paymentChequeDate) {
        this.paymentChequeDate = paymentChequeDate;
    }

    public String getPaymentChequeNo() {
        return paymentChequeNo;
    }

    public void setPaymentChequeNo(String paymentChequeNo) {
        this.paymentChequeNo = paymentChequeNo;
    }

    public String getPaymentAmountCollected() {
        return paymentAmountCollected;
    }

    public void setPaymentAmountCollected(String paymentAmountCollected) {
        this.paymentAmountCollected = paymentAmountCollected;
    }

    public String getPaymentAmountBywhom() {
        return paymentAmountBywhom;
    }

    public void setPaymentAmountBywhom(String paymentAmountBywhom) {
        this.paymentAmountBywhom = paymentAmountBywhom;
    }

    public String getPaymentTotalAmount() {
        return paymentTotalAmount;
    }

    public void setPaymentTotalAmount(String paymentTotalAmount) {
        this.paymentTotalAmount = paymentTotalAmount;
    }

    /**
     * Response details are held as one string; any structure inside it is left for callers to
     * parse.
     */
    public String getPaymentResponseDetails() {
        return paymentResponseDetails;
    }

    public void setPaymentResponseDetails(String paymentResponseDetails) {
        this.paymentResponseDetails = paymentResponseDetails;
    }
}
