/*
 * Holds the text of one loan timeline entry as plain strings, with a getter and a setter for each
 * field and no logic or validation between them. Every field starts as an empty string, so a
 * getter returns null only after its setter was given null.
 */
package com.galnevo.converge.activity.LoanModule.LoanStatus.collapsable_adapter.adapter_model_applyLoan.TimeLine;

public class TimeLineLoanModel {
   /**
    * Amounts and dates are kept as unparsed strings, so any number or date formatting is up to the
    * code that reads them.
    */
   private String  message="", orderStatus="",schedule_date="",amount="",status="",date="",requested_date="",color="",nextStep="";
   /**
    * The flag-like and index-like values here are strings as well, and each starts empty rather
    * than null, so a check such as equals("1") on an untouched entry returns false instead of
    * throwing.
    */
   private String  is_request_for_disbursement="",amount_original="",disbursement_index="";



    /**
     * Sets only the message and the order status; every other field keeps its empty-string
     * default.
     */
    public TimeLineLoanModel(String message, String orderStatus) {
        this.message = message;
        this.orderStatus = orderStatus;
    }
    /**
     * Leaves every field empty, for callers that fill the entry through the setters.
     */
    public TimeLineLoanModel() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRequested_date() {
        return requested_date;
    }

    public void setRequested_date(String requested_date) {
        this.requested_date = requested_date;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIs_request_for_disbursement() {
        return is_request_for_disbursement;
    }

    public void setIs_request_for_disbursement(String is_request_for_disbursement) {
        this.is_request_for_disbursement = is_request_for_disbursement;
    }

    public String getAmount_original() {
        return amount_original;
    }

    public void setAmount_original(String amount_original) {
        this.amount_original = amount_original;
    }

    public String getDisbursement_index() {
        return disbursement_index;
    }

    public void setDisbursement_index(String disbursement_index) {
        this.disbursement_index = disbursement_index;
    }

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }
}
