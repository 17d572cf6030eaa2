/*
 * Gson model for a loan status response: the top-level object carries the "data" array, and each
 * LoanStatusModel2 element describes one loan. Each loan has its nested disbursement entries,
 * additional amount details, application status entries and lender contacts. Every field is bound
 * to its JSON key through @SerializedName and marked @Expose, so it is still mapped when Gson is
 * built to include only exposed fields. All values are plain Strings, amounts, dates, ids and
 * flags included, and keys absent from the JSON leave their fields null. No parsing or validation
 * happens here; LoanStatusAdapter reads lender_logo, loan_status, application_status_array and
 * disbursement_details_array directly.
 */
package com.galnevo.converge.activity.LoanModule.LoanStatus.Adapter.adapter_model_applyLoan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoanStatusModel {

    /**
     * Filled from the JSON key "data"; stays null when the key is absent, and the getter returns
     * the stored list itself.
     */
    @SerializedName("data")
    @Expose
    private List<LoanStatusModel2>  loanStatusList;

    public List<LoanStatusModel2> getLoanStatusList() {
        return loanStatusList;
    }

    public void setLoanStatusList(List<LoanStatusModel2> loanStatusList) {
        this.loanStatusList = loanStatusList;
    }

    /**
     * One loan entry. The adapter binds a list of these and passes the same list and a position to
     * the nested timeline adapters.
     */
    public class LoanStatusModel2 {

        /**
         * The adapter calls getId on expand but does not use the value.
         */
        @SerializedName("id")
        @Expose
        String id;

        @SerializedName("lender_id")
        @Expose
        String lender_id;

        @SerializedName("student_id")
        @Expose
        String student_id;

        /**
         * The adapter's label and colour come from loan_status, not from this field.
         */
        @SerializedName("application_status")
        @Expose
        String application_status;

        @SerializedName("counsellor_id")
        @Expose
        String counsellor_id;

        @SerializedName("counsellor_name")
        @Expose
        String counsellor_name;

        @SerializedName("counsellor_email")
        @Expose
        String counsellor_email;

        @SerializedName("counsellor_phoneno")
        @Expose
        String counsellor_phoneno;

        @SerializedName("lender_name")
        @Expose
        String lender_name;


        @SerializedName("loan_type")
        @Expose
        String loan_type;


        /**
         * Kept as text; any number parsing or formatting is left to whoever reads it.
         */
        @SerializedName("required_loan_amount")
        @Expose
        String required_loan_amount;


        /**
         * Raw status text as sent. The adapter strips literal backslash-r and backslash-n
         * sequences from it, then picks a style by keywords such as "closed", "pre", "sanc",
         * "disbursed" and "scheduled".
         */
        @SerializedName("loan_status")
        @Expose
        String loan_status;


        @SerializedName("initiation_date")
        @Expose
        String initiation_date;


        @SerializedName("next_schedule_date")
        @Expose
        String next_schedule_date;


        /**
         * Passed to Glide as-is by the adapter, so it should be a value Glide can load, typically
         * an image URL.
         */
        @SerializedName("lender_logo")
        @Expose
        String lender_logo;

        /**
         * The only private field in this class; unlike the package-private ones, other classes in
         * this package must go through the getter.
         */
        @SerializedName("loan_additional_details")
        @Expose
        private Loan_Additional_Details loan_additional_details;

        /**
         * The JSON key is "disbursement_details" while the Java name adds "_array". When a row
         * expands, the adapter checks the size of this list to decide whether to show the
         * disbursement header.
         */
        @SerializedName("disbursement_details")
        @Expose
        List<Disbursement_Status_Details> disbursement_details_array;

        /**
         * The adapter reads this list only from the first loan in its data and uses it to colour
         * every row whose status has no fixed style, matching entries by exact name.
         */
        @SerializedName("application_status_array")
        @Expose
        List<Application_Status_Details> application_status_array;


        @SerializedName("lender_contact_details")
        @Expose
        List<Lender_Contact_Details> lender_contact_details;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLender_id() {
            return lender_id;
        }

        public void setLender_id(String lender_id) {
            this.lender_id = lender_id;
        }

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public String getApplication_status() {
            return application_status;
        }

        public void setApplication_status(String application_status) {
            this.application_status = application_status;
        }

        public String getCounsellor_id() {
            return counsellor_id;
        }

        public void setCounsellor_id(String counsellor_id) {
            this.counsellor_id = counsellor_id;
        }

        public String getCounsellor_name() {
            return counsellor_name;
        }

        public void setCounsellor_name(String counsellor_name) {
            this.counsellor_name = counsellor_name;
        }

        public String getCounsellor_email() {
            return counsellor_email;
        }

        public void setCounsellor_email(String counsellor_email) {
            this.counsellor_email = counsellor_email;
        }

        public String getCounsellor_phoneno() {
            return counsellor_phoneno;
        }

        public void setCounsellor_phoneno(String counsellor_phoneno) {
            this.counsellor_phoneno = counsellor_phoneno;
        }

        public String getLender_name() {
            return lender_name;
        }

        public void setLender_name(String lender_name) {
            this.lender_name = lender_name;
        }

        public String getLoan_type() {
            return loan_type;
        }

        public void setLoan_type(String loan_type) {
            this.loan_type = loan_type;
        }

        public String getRequired_loan_amount() {
            return required_loan_amount;
        }

        public void setRequired_loan_amount(String required_loan_amount) {
            this.required_loan_amount = required_loan_amount;
        }

        public String getLoan_status() {
            return loan_status;
        }

        public void setLoan_status(String loan_status) {
            this.loan_status = loan_status;
        }

        public String getInitiation_date() {
            return initiation_date;
        }

        public void setInitiation_date(String initiation_date) {
            this.initiation_date = initiation_date;
        }

        public String getNext_schedule_date() {
            return next_schedule_date;
        }

        public void setNext_schedule_date(String next_schedule_date) {
            this.next_schedule_date = next_schedule_date;
        }

        public String getLender_logo() {
            return lender_logo;
        }

        public void setLender_logo(String lender_logo) {
            this.lender_logo = lender_logo;
        }

        public List<Disbursement_Status_Details> getDisbursement_details_array() {
            return disbursement_details_array;
        }

        public void setDisbursement_details_array(List<Disbursement_Status_Details> disbursement_details_array) {
            this.disbursement_details_array = disbursement_details_array;
        }

        public List<Application_Status_Details> getApplication_status_array() {
            return application_status_array;
        }

        public void setApplication_status_array(List<Application_Status_Details> application_status_array) {
            this.application_status_array = application_status_array;
        }

        public List<Lender_Contact_Details> getLender_contact_details() {
            return lender_contact_details;
        }

        public void setLender_contact_details(List<Lender_Contact_Details> lender_contact_details) {
            this.lender_contact_details = lender_contact_details;
        }

        public Loan_Additional_Details getLoan_additional_details() {
            return loan_additional_details;
        }

        public void setLoan_additional_details(Loan_Additional_Details loan_additional_details) {
            this.loan_additional_details = loan_additional_details;
        }
    }


    /**
     * One disbursement entry. The amount is held three ways (amount, amount_without_symbol,
     * amount_original), each filled from its own JSON key; none is derived from another here.
     */
    public class Disbursement_Status_Details {

        @SerializedName("status")
        @Expose
        String status;


        @SerializedName("amount")
        @Expose
        String amount;


        @SerializedName("amount_without_symbol")
        @Expose
        String amount_without_symbol;

        @SerializedName("amount_original")
        @Expose
        String amount_original;

        @SerializedName("date")
        @Expose
        String date;



        @SerializedName("requested_date")
        @Expose
        String requested_date;



        /**
         * Kept as unparsed text; nothing in this class checks its format.
         */
        @SerializedName("color")
        @Expose
        String color;



        /**
         * A String rather than a boolean, so readers compare whatever text the JSON carries.
         */
        @SerializedName("is_request_for_disbursement")
        @Expose
        String is_request_for_disbursement;

        /**
         * Held as text; anyone sorting entries by it must parse it to get numeric order, since
         * e.g. "10" sorts before "2" as a string.
         */
        @SerializedName("disbursement_index")
        @Expose
        String disbursement_index;



        @SerializedName("schedule_date")
        @Expose
        String schedule_date;


        public String getSchedule_date() {
            return schedule_date;
        }

        public void setSchedule_date(String schedule_date) {
            this.schedule_date = schedule_date;
        }

        public String getAmount_without_symbol() {
            return amount_without_symbol;
        }

        public void setAmount_without_symbol(String amount_without_symbol) {
            this.amount_without_symbol = amount_without_symbol;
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
    }

    /**
     * Extra amounts for one loan. Each amount has its own currency string next to it, and no
     * arithmetic or formatting is done here.
     */
    public class Loan_Additional_Details {
        @SerializedName("required_amount")
        @Expose
        String required_amount;


        @SerializedName("required_amount_currency")
        @Expose
        String required_amount_currency;


        @SerializedName("sanctioned_amount")
        @Expose
        String sanctioned_amount;


        @SerializedName("sanctioned_amount_currency")
        @Expose
        String sanctioned_amount_currency;


        @SerializedName("processing_fees")
        @Expose
        String processing_fees;


        @SerializedName("processing_fees_currency")
        @Expose
        String processing_fees_currency;


        /**
         * Text only; no percentage or numeric form is derived here.
         */
        @SerializedName("interest_rate")
        @Expose
        String interest_rate;


        @SerializedName("insurance_amount")
        @Expose
        String insurance_amount;


        @SerializedName("insurance_amount_currency")
        @Expose
        String insurance_amount_currency;


        @SerializedName("disbursement_amount")
        @Expose
        String disbursement_amount;


        @SerializedName("disbursement_amount_currency")
        @Expose
        String disbursement_amount_currency;

        /**
         * A date string in whatever format the JSON uses; no parsing here.
         */
        @SerializedName("date")
        @Expose
        String date;

        public String getRequired_amount() {
            return required_amount;
        }

        public void setRequired_amount(String required_amount) {
            this.required_amount = required_amount;
        }

        public String getRequired_amount_currency() {
            return required_amount_currency;
        }

        public void setRequired_amount_currency(String required_amount_currency) {
            this.required_amount_currency = required_amount_currency;
        }

        public String getSanctioned_amount() {
            return sanctioned_amount;
        }

        public void setSanctioned_amount(String sanctioned_amount) {
            this.sanctioned_amount = sanctioned_amount;
        }

        public String getSanctioned_amount_currency() {
            return sanctioned_amount_currency;
        }

        public void setSanctioned_amount_currency(String sanctioned_amount_currency) {
            this.sanctioned_amount_currency = sanctioned_amount_currency;
        }

        public String getInterest_rate() {
            return interest_rate;
        }

        public void setInterest_rate(String interest_rate) {
            this.interest_rate = interest_rate;
        }

        public String getProcessing_fees() {
            return processing_fees;
        }

        public void setProcessing_fees(String processing_fees) {
            this.processing_fees = processing_fees;
        }

        public String getProcessing_fees_currency() {
            return processing_fees_currency;
        }

        public void setProcessing_fees_currency(String processing_fees_currency) {
            this.processing_fees_currency = processing_fees_currency;
        }

        public String getInsurance_amount() {
            return insurance_amount;
        }

        public void setInsurance_amount(String insurance_amount) {
            this.insurance_amount = insurance_amount;
        }

        public String getInsurance_amount_currency() {
            return insurance_amount_currency;
        }

        public void setInsurance_amount_currency(String insurance_amount_currency) {
            this.insurance_amount_currency = insurance_amount_currency;
        }

        public String getDisbursement_amount() {
            return disbursement_amount;
        }

        public void setDisbursement_amount(String disbursement_amount) {
            this.disbursement_amount = disbursement_amount;
        }

        public String getDisbursement_amount_currency() {
            return disbursement_amount_currency;
        }

        public void setDisbursement_amount_currency(String disbursement_amount_currency) {
            this.disbursement_amount_currency = disbursement_amount_currency;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
        }

    /**
     * One named application status with its colour. It has only getters, so values come from
     * deserialization or from direct reads of its package-private fields, as the adapter does with
     * name.
     */
    public class Application_Status_Details {

        @SerializedName("name")
        @Expose
        String name;

        @SerializedName("status_id")
        @Expose
        String status_id;

        /**
         * The adapter passes this to Color.parseColor when a status name matches, so it must be a
         * form that method accepts, such as #RRGGBB.
         */
        @SerializedName("color")
        @Expose
        String color;

        @SerializedName("status_date")
        @Expose
        String status_date;

        @SerializedName("next_step")
        @Expose
        String next_step;

        public String getName() {
            return name;
        }

        public String getNext_step() {
            return next_step;
        }

        public String getColor() {
            return color;
        }

        public String getStatus_date() {
            return status_date;
        }

        public String getStatus_id() {
            return status_id;
        }
    }

    /**
     * One lender contact; name, email and phone are stored as given, with no format checks.
     */
    public class Lender_Contact_Details {

        @SerializedName("name")
        @Expose
        String name;

        @SerializedName("email")
        @Expose
        String email;

        @SerializedName("phone_no")
        @Expose
        String phone_no;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }
    }
}
