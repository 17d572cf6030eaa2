/*
 * Gson model for one payment entry. Each field is bound to a JSON key and reached only through
 * getters and setters, with no arithmetic or validation. Every string field starts as an empty
 * string, so a key missing from the response leaves "" rather than null, unless the server sends
 * an explicit null. Amounts, tax figures and dates all stay as strings.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Paymentlist {

    @SerializedName("payment_type")
    @Expose
    private String paymentType = "";
    /**
     * The JSON key is package, a reserved word in Java, so the field needs a different name. It is
     * typed as Object, so Gson fills it with whatever generic shape the JSON holds: a map for an
     * object, a list for an array, a Double for a number, a String or Boolean for text or
     * true/false, or null.
     */
    @SerializedName("package")
    @Expose
    private Object _package;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus = "";
    @SerializedName("payment_service")
    @Expose
    private String paymentService = "";
    /**
     * Dates are kept as raw strings in whatever format the response uses; nothing here parses
     * them.
     */
    @SerializedName("payment_date")
    @Expose
    private String paymentDate = "";
    @SerializedName("payment_cheque_date")
    @Expose
    private String paymentChequeDate = "";
    @SerializedName("payment_cheque_no")
    @Expose
    private String paymentChequeNo = "";
    /**
     * Amount, tax percentage, tax amount and total are separate raw strings. This class never
     * derives the total from the others, so each one must come from the response or a setter.
     */
    @SerializedName("payment_amount")
    @Expose
    private String paymentAmount = "";
    @SerializedName("payment_service_tax_percentage")
    @Expose
    private String paymentServiceTaxPercentage = "";
    @SerializedName("payment_service_tax_amount")
    @Expose
    private String paymentServiceTaxAmount = "";
    @SerializedName("payment_total_amount")
    @Expose
    private String paymentTotalAmount = "";
    @SerializedName("remarks")
    @Expose
    private String remarks = "";
    @SerializedName("branch")
    @Expose
    private String branch = "";
    @SerializedName("payment_service_name")
    @Expose
    private String paymentServiceName = "";
    /**
     * These two fields are snake-case, unlike the camel-case rest, and their accessors are named
     * getPayment_amount_collected and getPayment_amount_bywhom.
     */
    @SerializedName("payment_amount_collected")
    @Expose
    private String payment_amount_collected = "";
    @SerializedName("payment_amount_bywhom")
    @Expose
    private String payment_amount_bywhom = "";


    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Returns the Gson-built generic value unchanged, so callers must check its runtime type
     * before casting.
     */
    public Object getPackage() {
        return _package;
    }

    public void setPackage(Object _package) {
        this._package = _package;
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

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentServiceTaxPercentage() {
        return paymentServiceTaxPercentage;
    }

    public void setPaymentServiceTaxPercentage(String paymentServiceTaxPercentage) {
        this.paymentServiceTaxPercentage = paymentServiceTaxPercentage;
    }

    public String getPaymentServiceTaxAmount() {
        return paymentServiceTaxAmount;
    }

    public void setPaymentServiceTaxAmount(String paymentServiceTaxAmount) {
        this.paymentServiceTaxAmount = paymentServiceTaxAmount;
    }

    public String getPaymentTotalAmount() {
        return paymentTotalAmount;
    }

    public void setPaymentTotalAmount(String paymentTotalAmount) {
        this.paymentTotalAmount = paymentTotalAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getPaymentServiceName() {
        return paymentServiceName;
    }

    public void setPaymentServiceName(String paymentServiceName) {
        this.paymentServiceName = paymentServiceName;
    }

    public String getPayment_amount_collected() {
        return payment_amount_collected;
    }

    public void setPayment_amount_collected(String payment_amount_collected) {
        this.payment_amount_collected = payment_amount_collected;
    }

    public String getPayment_amount_bywhom() {
        return payment_amount_bywhom;
    }

    public void setPayment_amount_bywhom(String payment_amount_bywhom) {
        this.payment_amount_bywhom = payment_amount_bywhom;
    }
}
