/*
 * Gson model for the lender API. It is used both for each lender in the list and for the reply
 * wrapper, which carries a message and a "data" array of the same type. Besides the mapped fields,
 * it holds setChecked, a selection state kept by the adapter.
 */
package com.galnevo.converge.activity.LoanModule.ApplyLoan.adapter_model_applyLoan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyLoanModel {
    /**
     * JSON "image" is stored in sub_description and "name" in sub_title; the adapter loads
     * sub_description as the logo URL.
     */
    @Expose
    @SerializedName("image")
    String sub_description;
    @Expose
    @SerializedName("id")
    String id;
    @Expose
    @SerializedName("name")
    String sub_title;
    /**
     * Expected to hold a JSON object whose keys "1" to "3" give the row's info lines.
     */
    @Expose
    @SerializedName("short_description")
    String short_description;
    /**
     * Set on apply replies; the adapter compares it with the exact success text and checks it for
     * the duplicate text.
     */
    @Expose
    @SerializedName("message")
    String message;
    /**
     * "1" marks a lender as already applied; the adapter also writes "1" after a success or
     * duplicate reply.
     */
    @Expose
    @SerializedName("is_applied")
    String is_applied;

    public ApplyLoanModel() {
    }

    /**
     * Filled only on the list reply, where each element is a lender.
     */
    @Expose
    @SerializedName("data")
    private List<ApplyLoanModel> loanLenders;

    public ApplyLoanModel(String id, String sub_title, String sub_description) {
        this.sub_title=sub_title;
        this.sub_description=sub_description;
        this.id=id;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getSub_description() {
        return sub_description;
    }

    public void setSub_description(String sub_description) {
        this.sub_description = sub_description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String setChecked;

    public String getSetChecked() {
        return setChecked;
    }

    public void setSetChecked(String setChecked) {
        this.setChecked = setChecked;
    }

    public List<ApplyLoanModel> getLoanLenders() {
        return loanLenders;
    }

    public void setLoanLenders(List<ApplyLoanModel> loanLenders) {
        this.loanLenders = loanLenders;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIs_applied() {
        return is_applied;
    }

    public void setIs_applied(String is_applied) {
        this.is_applied = is_applied;
    }

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }
}
