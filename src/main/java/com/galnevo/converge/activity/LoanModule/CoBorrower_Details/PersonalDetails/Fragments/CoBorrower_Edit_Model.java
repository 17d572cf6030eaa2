/*
 * Model that Gson fills from a response whose "data" holds one co-borrower record, with its id and
 * a nested block of personal details, plus a top-level "status" string. The outer class reaches
 * the record through one getter and setter pair, and the nested classes expose their fields
 * directly. Each field is bound to its JSON key by @SerializedName. @Expose only matters when the
 * Gson instance is built to exclude fields that lack it.
 */
package com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails.Fragments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoBorrower_Edit_Model {

    /**
     * Here "data" maps to a single object rather than an array, so a response carrying a list
     * under "data" cannot be bound to this class.
     */
    @SerializedName("data")
    @Expose
    private com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails.Fragments.CoBorrower_Edit_Model.CoBorrower_DataMain getListOfCoBorrowers;
    @SerializedName("status")
    @Expose
    private String status;

    public com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails.Fragments.CoBorrower_Edit_Model.CoBorrower_DataMain getGetListOfCoBorrowers() {
        return getListOfCoBorrowers;
    }

    public void setGetListOfCoBorrowers(com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails.Fragments.CoBorrower_Edit_Model.CoBorrower_DataMain getListOfCoBorrowers) {
        this.getListOfCoBorrowers = getListOfCoBorrowers;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Inner class for one record: the record id at the top level, with the person's fields one
     * level down under "personal_details".
     */
    public class CoBorrower_DataMain {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("personal_details")
        @Expose
        public com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails.Fragments.CoBorrower_Edit_Model.CoBorrower_DataMain.Personal_details personal_details;

        /**
         * Every value is held as a String, including the money fields monthly_emi, yearly_income
         * and emi_amount. Any arithmetic on them needs parsing first, and any key missing from the
         * JSON leaves its field null.
         */
        public class Personal_details {

            @SerializedName("country_code")
            @Expose
            public String country_code;
            @SerializedName("monthly_emi")
            @Expose
            public String monthly_emi;
            @SerializedName("yearly_income")
            @Expose
            public String yearly_income;
            @SerializedName("pre_title")
            @Expose
            public String pre_title;
            @SerializedName("first_name")
            @Expose
            public String first_name;
            @SerializedName("last_name")
            @Expose
            public String last_name;
            @SerializedName("relationship_with_applicant")
            @Expose
            public String relationship_with_applicant;
            @SerializedName("mobile_no")
            @Expose
            public String mobile_no;
            @SerializedName("email")
            @Expose
            public String email;
            /**
             * phone_code and country_code are separate keys; both are kept as received, with no
             * link made between them here.
             */
            @SerializedName("phone_code")
            @Expose
            public String phone_code;
            @SerializedName("income_source")
            @Expose
            public String income_source;
            @SerializedName("emi_amount")
            @Expose
            public String emi_amount;

        }
    }
}
