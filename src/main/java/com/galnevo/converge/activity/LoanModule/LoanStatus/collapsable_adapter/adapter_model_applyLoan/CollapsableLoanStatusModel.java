/*
 * Holds nineteen string fields for one loan: its status, lender and counsellor contacts,
 * document-sharing state, dates and amounts. It has no logic beyond storage. It can be built in
 * one call with every value, or built empty and then filled through setters. Each getter returns
 * exactly what was last stored, including null.
 */
package com.galnevo.converge.activity.LoanModule.LoanStatus.collapsable_adapter.adapter_model_applyLoan;

public class CollapsableLoanStatusModel {
    /**
     * These fields have no access modifier, so code in the same package can read and write them
     * directly and bypass the setters. Amounts are kept as strings, so no parsing or arithmetic
     * happens here.
     */
    String img_url, sanction_status, lender_name, lender_contact,
            lender_email, lender_phone, counsellor_name, councellor_email,
    counsellor_phoneNo, docShare_Status, initiationDate, loan_status,
    disbursment_Status, loan_type, amounted_Required, amount_Sanctioned,
            processing_Fees,insurance_Amount,amountDisbursement;

    /**
     * Parameters follow the field order exactly. Because all nineteen are String, swapping two
     * arguments still compiles and silently stores values in the wrong fields. Values are stored
     * as given, with no null or empty checks.
     */
    public CollapsableLoanStatusModel(String img_url, String sanction_status, String lender_name, String lender_contact, String lender_email, String lender_phone, String counsellor_name, String councellor_email, String counsellor_phoneNo, String docShare_Status, String initiationDate, String loan_status, String disbursment_Status, String loan_type, String amounted_Required, String amount_Sanctioned, String processing_Fees, String insurance_Amount, String amountDisbursement) {
        this.img_url = img_url;
        this.sanction_status = sanction_status;
        this.lender_name = lender_name;
        this.lender_contact = lender_contact;
        this.lender_email = lender_email;
        this.lender_phone = lender_phone;
        this.counsellor_name = counsellor_name;
        this.councellor_email = councellor_email;
        this.counsellor_phoneNo = counsellor_phoneNo;
        this.docShare_Status = docShare_Status;
        this.initiationDate = initiationDate;
        this.loan_status = loan_status;
        this.disbursment_Status = disbursment_Status;
        this.loan_type = loan_type;
        this.amounted_Required = amounted_Required;
        this.amount_Sanctioned = amount_Sanctioned;
        this.processing_Fees = processing_Fees;
        this.insurance_Amount = insurance_Amount;
        this.amountDisbursement = amountDisbursement;
    }
/**
 * Leaves every field null until its setter is called, so reading before setting returns null.
 */
public CollapsableLoanStatusModel() {

}


    /**
     * The getters and setters below pair one to one with the fields and are named after them as
     * they stand, including getCouncellor_email and getAmounted_Required, so callers must use
     * these exact names.
     */
    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getSanction_status() {
        return sanction_status;
    }

    public void setSanction_status(String sanction_status) {
        this.sanction_status = sanction_status;
    }

    public String getLender_name() {
        return lender_name;
    }

    public void setLender_name(String lender_name) {
        this.lender_name = lender_name;
    }

    public String getLender_contact() {
        return lender_contact;
    }

    public void setLender_contact(String lender_contact) {
        this.lender_contact = lender_contact;
    }

    public String getLender_email() {
        return lender_email;
    }

    public void setLender_email(String lender_email) {
        this.lender_email = lender_email;
    }

    public String getLender_phone() {
        return lender_phone;
    }

    public void setLender_phone(String lender_phone) {
        this.lender_phone = lender_phone;
    }

    public String getCounsellor_name() {
        return counsellor_name;
    }

    public void setCounsellor_name(String counsellor_name) {
        this.counsellor_name = counsellor_name;
    }

    public String getCouncellor_email() {
        return councellor_email;
    }

    public void setCouncellor_email(String councellor_email) {
        this.councellor_email = councellor_email;
    }

    public String getCounsellor_phoneNo() {
        return counsellor_phoneNo;
    }

    public void setCounsellor_phoneNo(String counsellor_phoneNo) {
        this.counsellor_phoneNo = counsellor_phoneNo;
    }

    public String getDocShare_Status() {
        return docShare_Status;
    }

    public void setDocShare_Status(String docShare_Status) {
        this.docShare_Status = docShare_Status;
    }

    public String getInitiationDate() {
        return initiationDate;
    }

    public void setInitiationDate(String initiationDate) {
        this.initiationDate = initiationDate;
    }

    /**
     * This class never checks the status against any value; any string, including null or empty,
     * is accepted and returned unchanged.
     */
    public String getLoan_status() {
        return loan_status;
    }

    public void setLoan_status(String loan_status) {
        this.loan_status = loan_status;
    }

    public String getDisbursment_Status() {
        return disbursment_Status;
    }

    public void setDisbursment_Status(String disbursment_Status) {
        this.disbursment_Status = disbursment_Status;
    }

    public String getLoan_type() {
        return loan_type;
    }

    public void setLoan_type(String loan_type) {
        this.loan_type = loan_type;
    }

    /**
     * Returned as the raw text given, so "50000" stays "50000", with no currency or number
     * formatting applied.
     */
    public String getAmounted_Required() {
        return amounted_Required;
    }

    public void setAmounted_Required(String amounted_Required) {
        this.amounted_Required = amounted_Required;
    }

    public String getAmount_Sanctioned() {
        return amount_Sanctioned;
    }

    public void setAmount_Sanctioned(String amount_Sanctioned) {
        this.amount_Sanctioned = amount_Sanctioned;
    }

    public String getProcessing_Fees() {
        return processing_Fees;
    }

    public void setProcessing_Fees(String processing_Fees) {
        this.processing_Fees = processing_Fees;
    }

    public String getInsurance_Amount() {
        return insurance_Amount;
    }

    public void setInsurance_Amount(String insurance_Amount) {
        this.insurance_Amount = insurance_Amount;
    }

    public String getAmountDisbursement() {
        return amountDisbursement;
    }

    /**
     * Like every other setter, it replaces the stored reference and returns nothing.
     */
    public void setAmountDisbursement(String amountDisbursement) {
        this.amountDisbursement = amountDisbursement;
    }
}
