/*
 * Describes one purchase record as delivered in JSON: the payment strings also found in
 * MyPaymentList, two address lines, and a payment_list array that Gson expands into MyPaymentList
 * objects. Gson maps each field through its @SerializedName key. The Parcel constructor and
 * writeToParcel carry the twenty-one string fields between Android components in one shared order.
 * All values stay as the strings or list received; nothing here computes, parses or validates
 * them.
 */
package com.galnevo.converge.dataset.Premium;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Has no no-argument constructor, so Gson creates instances without running a constructor, and
 * every key missing from the JSON leaves its field null.
 */
public class MyPurchases implements Parcelable {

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
    /**
     * The two address lines are absent from MyPaymentList. They sit fifth and sixth in the parcel,
     * right after paymentStatus.
     */
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("payment_service")
    @Expose
    private String paymentService;
    /**
     * Amount, tax and total values are plain text as received. Any arithmetic, such as adding the
     * tax amount to the amount, requires the caller to parse both strings and handle null for a
     * missing key.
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
     * Payment, cheque and expiry dates are stored as the JSON gave them, with no date type or
     * format check applied.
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
     * One String holds the whole response detail. A JSON object or array at
     * payment_response_details cannot be mapped onto it by Gson's String adapter.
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

    @SerializedName("payment_list")
    @Expose
    private ArrayList<MyPaymentList> payment_list;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this
     * object.
     */
    public ArrayList<MyPaymentList> getPayment_list() {
        return payment_list;
    }

    public void setPayment_list(ArrayList<MyPaymentList> payment_list) {
        this.payment_list = payment_list;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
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

    public String getPackage_status() {
        return package_status;
    }

    public void setPackage_status(String package_status) {
        this.package_status = package_status;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    /**
     * Reads in the order writeToParcel writes: payment_discount, receipt_no, paymentType,
     * paymentStatus, address, address2, then the payment fields, with expire_date between
     * paymentAmount and the tax percentage and package_status last. Dropping the address2 read
     * would leave paymentService holding the second address line and shift every later field by
     * one.
     */
    protected MyPurchases(Parcel in) {
        payment_discount = in.readString();
        receipt_no = in.readString();
        paymentType = in.readString();
        paymentStatus = in.readString();
        address = in.readString();
        address2 = in.readString();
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
     * Android looks up this static field by name to rebuild a MyPurchases from a Parcel.
     * createFromParcel simply runs the Parcel constructor, and newArray returns an array of the
     * given size whose slots are null.
     */
    public static final Creator<MyPurchases> CREATOR = new Creator<MyPurchases>() {
        @Override
        public MyPurchases createFromParcel(Parcel in) {
            return new MyPurchases(in);
        }

        @Override
        public MyPurchases[] newArray(int size) {
            return new MyPurchases[size];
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
     * Returns 0 because only strings are written, with no file descriptors among them.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same twenty-one strings the constructor reads, and each may be null since
     * writeString encodes null. Inserting a write for a new field between address and address2
     * without the matching read would make the constructor store the new value in address2 and
     * push every later value one field along.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(payment_discount);
        dest.writeString(receipt_no);
        dest.writeString(paymentType);
        dest.writeString(paymentStatus);
        dest.writeString(address);
        dest.writeString(address2);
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
        dest.writeString(package_status);
    }
}
