/*
 * Describes one payment record as delivered in JSON: receipt number, discount, type, status,
 * service, amounts, tax, branch, remarks, cheque details, dates and package status, all held as
 * strings. Gson fills each field from its @SerializedName key, and MyPurchases holds a list of
 * these records under payment_list. The Parcel constructor and writeToParcel move the same
 * nineteen strings in one fixed order, so an instance can be put into an Intent or Bundle and
 * rebuilt through CREATOR.
 */
package com.galnevo.converge.dataset.Premium;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyPaymentList implements Parcelable {

    /**
     * Unlike the camelCase fields, receipt_no, payment_discount, expire_date and package_status
     * keep the JSON spelling, and their accessors follow it, as in getReceipt_no.
     */
    @SerializedName("receipt_no")
    @Expose
    private String receipt_no;

    @SerializedName("payment_discount")
    @Expose
    private String payment_discount;

    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("payment_service")
    @Expose
    private String paymentService;
    /**
     * Amounts, the tax percentage and the total are kept as text and nothing here parses them.
     * Callers that add or compare them must parse the string themselves and allow for null when
     * the key was missing.
     */
    @SerializedName("payment_amount")
    @Expose
    private String paymentAmount;
    @SerializedName("payment_service_tax_percentage")
    @Expose
    private String paymentServiceTaxPercentage;
    @SerializedName("payment_service_tax_amount")
    @Expose
    private String paymentServiceTaxAmount;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("branch")
    @Expose
    private String branch;
    /**
     * Dates arrive and stay as strings, so their format is whatever the JSON carried; this class
     * does no parsing or validation.
     */
    @SerializedName("payment_date")
    @Expose
    private String paymentDate;
    @SerializedName("payment_cheque_date")
    @Expose
    private String paymentChequeDate;
    @SerializedName("payment_cheque_no")
    @Expose
    private String paymentChequeNo;
    @SerializedName("payment_amount_collected")
    @Expose
    private String paymentAmountCollected;
    @SerializedName("payment_amount_bywhom")
    @Expose
    private String paymentAmountBywhom;
    @SerializedName("payment_total_amount")
    @Expose
    private String paymentTotalAmount;
    /**
     * Held as a single String, so Gson's String adapter rejects a JSON object or array sent under
     * payment_response_details instead of mapping it.
     */
    @SerializedName("payment_response_details")
    @Expose
    private String paymentResponseDetails;

    @SerializedName("expire_date")
    @Expose
    private String expire_date;

    @SerializedName("package_status")
    @Expose
    private String package_status;

    /**
     * These accessors, like the rest in the class, are plain field reads and writes with no checks
     * or conversion.
     */
    public String getPackage_status() {
        return package_status;
    }

    public void setPackage_status(String package_status) {
        this.package_status = package_status;
    }

    public String getPayment_discount() {
        return payment_discount;
    }

    public void setPayment_discount(String payment_discount) {
        this.payment_discount = payment_discount;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    /**
     * There is no no-argument constructor, so Gson builds instances without running any
     * constructor and leaves absent keys null. This constructor reads in parcel order, which puts
     * payment_discount before receipt_no and expire_date right after paymentAmount. Swapping the
     * reads of expire_date and paymentServiceTaxPercentage would give each the other's value.
     */
    protected MyPaymentList(Parcel in) {
        payment_discount = in.readString();
        receipt_no = in.readString();
        paymentType = in.readString();
        paymentStatus = in.readString();
        paymentService = in.readString();
        paymentAmount = in.readString();
        expire_date = in.readString();
        paymentServiceTaxPercentage = in.readString();
        paymentServiceTaxAmount = in.readString();
        remarks = in.readString();
        branch = in.readString();
        paymentDate = in.readString();
        paymentChequeDate = in.readString();
        paymentChequeNo = in.readString();
        paymentAmountCollected = in.readString();
        paymentAmountBywhom = in.readString();
        paymentTotalAmount = in.readString();
        paymentResponseDetails = in.readString();
        package_status = in.readString();
    }

    /**
     * Android locates this static field by name when it rebuilds a MyPaymentList from a Parcel,
     * for instance one inside a list extra. createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates an array of the requested size filled with nulls.
     */
    public static final Creator<MyPaymentList> CREATOR = new Creator<MyPaymentList>() {
        @Override
        public MyPaymentList createFromParcel(Parcel in) {
            return new MyPaymentList(in);
        }

        @Override
        public MyPaymentList[] newArray(int size) {
            return new MyPaymentList[size];
        }
    };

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

    public String getPaymentResponseDetails() {
        return paymentResponseDetails;
    }

    public void setPaymentResponseDetails(String paymentResponseDetails) {
        this.paymentResponseDetails = paymentResponseDetails;
    }


    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes nineteen strings, and writeString also accepts null values. Any field added here
        // needs a matching readString at the same position in the constructor, or every following
        // field is misread.
        dest.writeString(payment_discount);
        dest.writeString(receipt_no);
        dest.writeString(paymentType);
        dest.writeString(paymentStatus);
        dest.writeString(paymentService);
        dest.writeString(paymentAmount);
        dest.writeString(expire_date);
        dest.writeString(paymentServiceTaxPercentage);
        dest.writeString(paymentServiceTaxAmount);
        dest.writeString(remarks);
        dest.writeString(branch);
        dest.writeString(paymentDate);
        dest.writeString(paymentChequeDate);
        dest.writeString(paymentChequeNo);
        dest.writeString(paymentAmountCollected);
        dest.writeString(paymentAmountBywhom);
        dest.writeString(paymentTotalAmount);
        dest.writeString(paymentResponseDetails);
        // package_status is written last, so the constructor's final read must stay package_status
        // as well.
        dest.writeString(package_status);
    }
}
