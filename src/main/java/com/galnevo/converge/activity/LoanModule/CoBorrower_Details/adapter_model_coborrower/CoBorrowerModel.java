/*
 * Gson model for a response whose "data" is an array of co-borrower records, each with an id and
 * nested personal details, plus a top-level "status" string. CoBorrowerAdapter reads this list to
 * build its rows and to fill the extras for the edit screen. Fields are bound by their
 * @SerializedName keys.
 */
package com.galnevo.converge.activity.LoanModule.CoBorrower_Details.adapter_model_coborrower;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoBorrowerModel {
    /**
     * Bound to a JSON array; null when "data" is absent, and an empty list when the array is
     * empty.
     */
    @SerializedName("data")
    @Expose
    private List<com.galnevo.converge.activity.LoanModule.CoBorrower_Details.adapter_model_coborrower.CoBorrowerModel.CoBorrower_DataMain> getListOfCoBorrowers;

    @SerializedName("status")
    @Expose
    private String status;

    public List<com.galnevo.converge.activity.LoanModule.CoBorrower_Details.adapter_model_coborrower.CoBorrowerModel.CoBorrower_DataMain> getGetListOfCoBorrowers() {
        return getListOfCoBorrowers;
    }

    public void setGetListOfCoBorrowers(List<com.galnevo.converge.activity.LoanModule.CoBorrower_Details.adapter_model_coborrower.CoBorrowerModel.CoBorrower_DataMain> getListOfCoBorrowers) {
        this.getListOfCoBorrowers = getListOfCoBorrowers;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Inner class for one list entry; the adapter sends this id as both the "id" extra and the
     * "cobo_id" preference.
     */
    public class CoBorrower_DataMain {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("personal_details")
        @Expose
        public com.galnevo.converge.activity.LoanModule.CoBorrower_Details.adapter_model_coborrower.CoBorrowerModel.CoBorrower_DataMain.Personal_details personal_details;

        /**
         * Only the fields the list rows and edit navigation use; any other keys under
         * "personal_details" are ignored during parsing.
         */
        public class Personal_details {
            @SerializedName("mobile_no")
            @Expose
            public String mobile_no;
            /**
             * Separate from the outer record id; both are sent to the edit screen, so they must
             * not be merged.
             */
            @SerializedName("co_borrower_id")
            @Expose
            public String co_borrower_id;
            @SerializedName("first_name")
            @Expose
            public String first_name;
            @SerializedName("last_name")
            @Expose
            public String last_name;
            @SerializedName("relationship_with_applicant")
            @Expose
            public String relationship_with_applicant;
            @SerializedName("email")
            @Expose
            public String email;
            @SerializedName("phone_code")
            @Expose
            public String phone_code;
            /**
             * The adapter maps this value to "self_employed" when it is empty or exactly "Self -
             * Employed".
             */
            @SerializedName("income_source")
            @Expose
            public String income_source;
        }
    }
}
