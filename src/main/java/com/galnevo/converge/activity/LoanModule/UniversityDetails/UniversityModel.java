/*
 * The same type is both the list reply and each entry in it: Gson fills the list under "data" with
 * UniversityModel objects. In those entries id, name and country are set, while their own list
 * stays null unless the entry itself has a "data" key.
 */
package com.galnevo.converge.activity.LoanModule.UniversityDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One class serves both as the reply listing the universities of the chosen countries ("data")
 * and as each university in it.
 */
public class UniversityModel {
    /**
     * On the reply object these three stay null unless the reply carries the same keys at top
     * level.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("data")
    private List<UniversityModel> loanLenders;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public List<UniversityModel> getLoanLenders() {
        return loanLenders;
    }

    public void setLoanLenders(List<UniversityModel> loanLenders) {
        this.loanLenders = loanLenders;
    }
}
