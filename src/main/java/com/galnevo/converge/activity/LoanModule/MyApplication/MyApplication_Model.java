/*
 * Maps the JSON answer to the tick-details request for Gson: a top-level status string plus a data
 * object with one optional entry per application section, each carrying only an is_completed
 * string. MyApplication checks status first, then reads each section's is_completed and treats a
 * missing section as not reported.
 */
package com.galnevo.converge.activity.LoanModule.MyApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyApplication_Model {
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Tick_Details_Data getPersonalDetails_data() {
        return personalDetails_data;
    }

    public void setPersonalDetails_data(Tick_Details_Data personalDetails_data) {
        this.personalDetails_data = personalDetails_data;
    }
    /**
     * The caller compares this with the string "true" before it reads any section data.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Read from the JSON key "data", despite the field's name; it holds all four sections, not
     * just the personal details.
     */
    @SerializedName("data")
    @Expose
    private Tick_Details_Data personalDetails_data;


    /**
     * A section whose key is missing from the response leaves its field null, and the caller
     * checks for that before it reads is_completed.
     */
    public class Tick_Details_Data {

        /**
         * The personal details section is read from the key "personal_details_form".
         */
        @SerializedName("personal_details_form")
        @Expose
        private PersonalDetails_DataMain personalDetails_dataMain;

        @SerializedName("university_details")
        @Expose
        private University_Details_DataMain university_details;

        @SerializedName("test_details")
        @Expose
        private Test_Details_DataMain test_details;

        @SerializedName("questionnaire_details")
        @Expose
        private Questionnaire_DataMain questionnaire_details;


        public PersonalDetails_DataMain getPersonalDetails_dataMain() {
            return personalDetails_dataMain;
        }

        public void setPersonalDetails_dataMain(PersonalDetails_DataMain personalDetails_dataMain) {
            this.personalDetails_dataMain = personalDetails_dataMain;
        }

        public University_Details_DataMain getUniversity_details() {
            return university_details;
        }

        public void setUniversity_details(University_Details_DataMain university_details) {
            this.university_details = university_details;
        }

        public Questionnaire_DataMain getQuestionnaire_details() {
            return questionnaire_details;
        }

        public void setQuestionnaire_details(Questionnaire_DataMain questionnaire_details) {
            this.questionnaire_details = questionnaire_details;
        }

        public Test_Details_DataMain getTest_details() {
            return test_details;
        }

        public void setTest_details(Test_Details_DataMain test_details) {
            this.test_details = test_details;
        }
    }

    /**
     * Each section carries only is_completed; the caller tints the icon for "1", and for "0"
     * everywhere except the questionnaire, and hides it for any other value.
     */
    public class PersonalDetails_DataMain {
        @SerializedName("is_completed")
        @Expose
        public String is_completed;

    }

    public class Test_Details_DataMain {
        @SerializedName("is_completed")
        @Expose
        public String is_completed;

    }

    public class University_Details_DataMain {
        @SerializedName("is_completed")
        @Expose
        public String is_completed;

    }

    public class Questionnaire_DataMain {
        @SerializedName("is_completed")
        @Expose
        public String is_completed;

    }
}
