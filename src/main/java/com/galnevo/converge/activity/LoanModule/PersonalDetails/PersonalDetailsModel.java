/*
 * Gson model for a personal-details response: a top-level status, a message and a data object.
 * Gson fills data into PersonalDetails_Data, which holds the record id, the personal_details_form
 * object mapped to PersonalDetails_DataMain, and a test_details object mapped to
 * TestDetails_DataMain. Every leaf value is held as a String and no class here checks anything, so
 * any key missing from the JSON leaves its field null and callers must test for null before use.
 */
package com.galnevo.converge.activity.LoanModule.PersonalDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalDetailsModel {

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PersonalDetails_Data getPersonalDetails_data() {
        return personalDetails_data;
    }

    public void setPersonalDetails_data(PersonalDetails_Data personalDetails_data) {
        this.personalDetails_data = personalDetails_data;
    }
    /**
     * Kept as text, not a boolean. TestDetailsModel reads its own status key as a Boolean, so the
     * two responses are checked in different ways.
     */
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The JSON key is "data". The Java name differs, so renaming this field is safe, but changing
     * the annotation breaks the mapping.
     */
    @Expose
    @SerializedName("data")
    private PersonalDetails_Data personalDetails_data;


    /**
     * A flat form record with one public String per JSON key. The permanent_* and post_* groups
     * are two address blocks of the same shape, and decision_maker_* is a second contact with its
     * own name, email, phone code and relationship.
     */
    public class PersonalDetails_DataMain {

        @Expose
        @SerializedName("pre_title")
        public String pre_title;

        @Expose
        @SerializedName("gender")
        public String gender;

        @Expose
        @SerializedName("phone_code")
        public String phone_code;

        @Expose
        @SerializedName("first_name")
        public String first_name;

        @Expose
        @SerializedName("mobile_no")
        public String mobile_no;


        @Expose
        @SerializedName("last_name")
        public String last_name;

        @Expose
        @SerializedName("alter_mobile_no")
        public String alter_mobile_no;

        @Expose
        @SerializedName("alter_phone_code")
        public String alter_phone_code;


        @Expose
        @SerializedName("email")
        public String email;

        @Expose
        @SerializedName("telephone_no")
        public String telephone_no;


        @Expose
        @SerializedName("marital_status")
        public String marital_status;

        /**
         * The date of birth stays the server's text. Nothing here parses it, so any formatting or
         * validation happens where the value is used.
         */
        @Expose
        @SerializedName("dob")
        public String dob;


        @Expose
        @SerializedName("permanent_address")
        public String permanent_address;

        @Expose
        @SerializedName("permanent_address2")
        public String permanent_address2;

        @Expose
        @SerializedName("permanent_country")
        public String permanent_country;

        @Expose
        @SerializedName("permanent_city_state_country")
        public String permanent_city_state_country;

        @Expose
        @SerializedName("permanent_state")
        public String permanent_state;

        @Expose
        @SerializedName("permanent_city")
        public String permanent_city;

        @Expose
        @SerializedName("permanent_pincode")
        public String permanent_pincode;


        @Expose
        @SerializedName("post_address")
        public String post_address;


        @Expose
        @SerializedName("post_address2")
        public String post_address2;


        @Expose
        @SerializedName("post_country")
        public String post_country;

        @Expose
        @SerializedName("post_city_state_country")
        public String post_city_state_country;

        @Expose
        @SerializedName("post_state")
        public String post_state;

        @Expose
        @SerializedName("post_city")
        public String post_city;

        @Expose
        @SerializedName("post_pincode")
        public String post_pincode;


        @Expose
        @SerializedName("decision_maker_country_code")
        public String decision_maker_country_code;

        @Expose
        @SerializedName("decision_maker_first_name")
        public String decision_maker_first_name;

        @Expose
        @SerializedName("decision_maker_last_name")
        public String decision_maker_last_name;


        @Expose
        @SerializedName("decision_maker_email")
        public String decision_maker_email;

        @Expose
        @SerializedName("decision_maker_mobile_no")
        public String decision_maker_mobile_no;

        @Expose
        @SerializedName("decision_maker_phone_code")
        public String decision_maker_phone_code;

        @Expose
        @SerializedName("decision_maker_relationship")
        public String decision_maker_relationship;

        /**
         * The flag is read as a string. Gson's String adapter turns a JSON true/false into
         * "true"/"false" and a number into its text, so callers compare strings rather than
         * booleans.
         */
        @Expose
        @SerializedName("is_completed")
        public String is_completed;

    }


    /**
     * Holds only toefl_writing from test_details. Gson skips JSON members that have no matching
     * field, so any other score keys are dropped here; TestDetailsModel has a separate, fuller
     * class of the same name.
     */
    public class TestDetails_DataMain {


        @Expose
        @SerializedName("toefl_writing")
        public String toefl_writing;


    }

    /**
     * The object under "data". It ties the record id to the form and the test block, and each of
     * the three may be null on its own.
     */
    public class PersonalDetails_Data {



        /**
         * Mapped from the key personal_details_form. The field name itself plays no part in
         * parsing.
         */
        @Expose
        @SerializedName("personal_details_form")
        private PersonalDetails_DataMain personalDetails_dataMain;


        /**
         * The id is a String, so a numeric JSON id arrives as its text, for example 42 becomes
         * "42".
         */
        @Expose
        @SerializedName("id")
        private String  id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public PersonalDetails_DataMain getPersonalDetails_dataMain() {
            return personalDetails_dataMain;
        }

        public void setPersonalDetails_dataMain(PersonalDetails_DataMain personalDetails_dataMain) {
            this.personalDetails_dataMain = personalDetails_dataMain;
        }

        @Expose
        @SerializedName("test_details")
        private TestDetails_DataMain test_details;

        public TestDetails_DataMain getTest_details() {
            return test_details;
        }

        public void setTest_details(TestDetails_DataMain test_details) {
            this.test_details = test_details;
        }
    }




    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A third top-level key next to status and data. It is parsed independently, so it can be
     * present when data is null.
     */
    @Expose
    @SerializedName("message")
    private String  message;
}
