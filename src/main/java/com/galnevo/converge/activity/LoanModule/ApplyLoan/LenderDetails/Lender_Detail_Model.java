package com.galnevo.converge.activity.LoanModule.ApplyLoan.LenderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One class serves both as the lender-details reply (the lender in "data") and as the lender
 * itself: its logo and its HTML description.
 */
public class Lender_Detail_Model {
    @Expose
    @SerializedName("image")
    String image;
    @Expose
    @SerializedName("description")
    String descriptionid;

    @Expose
    @SerializedName("data")
    private Lender_Detail_Model loanLenderDetails;

    public Lender_Detail_Model getLoanLenderDetails() {
        return loanLenderDetails;
    }

    public void setLoanLenderDetails(Lender_Detail_Model loanLenderDetails) {
        this.loanLenderDetails = loanLenderDetails;
    }
}
