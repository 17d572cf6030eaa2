package com.galnevo.converge.activity.LoanModule.UniversityDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the course names offered by the chosen universities.
 */
public class UniversityModel_Course {
    @Expose
    @SerializedName("data")
    private List<String> loanLenders;

    public List<String> getLoanLenders() {
        return loanLenders;
    }

    public void setLoanLenders(List<String> loanLenders) {
        this.loanLenders = loanLenders;
    }
}
