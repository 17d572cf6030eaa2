/*
 * Gson model for a test-details response: a Boolean status, a top-level academic_scale list and a
 * data object. data maps to TestDetails_Data, whose test_details key fills TestDetails_DataMain
 * with one String per score field. Keys missing from the JSON leave fields null.
 */
package com.galnevo.converge.activity.LoanModule.TestDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestDetailsModel {

    /**
     * The top-level academic_scale key, a JSON array of strings. It is null if the key is missing
     * and is a separate value from the GPA text field of the same name inside
     * TestDetails_DataMain.
     */
    @SerializedName("academic_scale")
    @Expose
    private List<String> academic_scale = null;

    public List<String> getAcademic_scale() {
        return academic_scale;
    }

    public void setAcademic_scale(List<String> academic_scale) {
        this.academic_scale = academic_scale;
    }

    /**
     * Boxed Boolean, so it can be null when status is absent. Unboxing it straight into a boolean
     * then throws a NullPointerException.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Despite the getter's name, this returns the test-details wrapper parsed from "data".
     */
    public TestDetails_Data getPersonalDetails_data() {
        return personalDetails_data;
    }

    public void setPersonalDetails_data(TestDetails_Data personalDetails_data) {
        this.personalDetails_data = personalDetails_data;
    }

    @Expose
    @SerializedName("status")
    private Boolean  status;

    @Expose
    @SerializedName("data")
    private TestDetails_Data personalDetails_data;


    /**
     * Scores grouped by exam. gre_* and gre_gmat_* cover GRE/GMAT, toefl_* share the toefl_ielts_*
     * register number, date and overall fields, and pte_* share the pte_duo_* register and date
     * fields. Every value, scores included, is text.
     */
    public class TestDetails_DataMain {

        @Expose
        @SerializedName("is_completed")
        public String is_completed;

        @Expose
        @SerializedName("gre_gmat_taken")
        public String gre_gmat_taken;

        @Expose
        @SerializedName("gre_gmat_register_num")
        public String gre_gmat_register_num;

        @Expose
        @SerializedName("gre_gmat_doe")
        public String gre_gmat_doe;

        @Expose
        @SerializedName("gre_gmat_overall")
        public String gre_gmat_overall;

        @Expose
        @SerializedName("gre_awa")
        public String gre_awa;

        @Expose
        @SerializedName("gre_quantitative")
        public String gre_quantitative;

        @Expose
        @SerializedName("gre_ir")
        public String gre_ir;

        @Expose
        @SerializedName("gre_verbal")
        public String gre_verbal;


        @Expose
        @SerializedName("toefl_ielts_register_num")
        public String toefl_ielts_register_num;

        @Expose
        @SerializedName("toefl_ielts_doe")
        public String toefl_ielts_doe;


        @Expose
        @SerializedName("toefl_taken")
        public String toefl_taken;


        @Expose
        @SerializedName("toefl_ielts_overall")
        public String toefl_ielts_overall;

        @Expose
        @SerializedName("toefl_speaking")
        public String toefl_speaking;

        @Expose
        @SerializedName("toefl_writing")
        public String toefl_writing;

        @Expose
        @SerializedName("toefl_reading")
        public String toefl_reading;

        @Expose
        @SerializedName("toefl_listening")
        public String toefl_listening;



       // pte

        @Expose
        @SerializedName("pte_taken")
        public String pte_taken;

        @Expose
        @SerializedName("pte_duo_register_num")
        public String pte_duo_register_num;

        @Expose
        @SerializedName("pte_duo_doe")
        public String pte_duo_doe;

        @Expose
        @SerializedName("pte_overall")
        public String pte_overall;


        /**
         * The Java name is academic_scale, but Gson reads the key "gpa". The next field reads
         * "gpa_overall" into aggregate_score_GPA.
         */
        @Expose
        @SerializedName("gpa")
        public String academic_scale;
        // academic system

        @Expose
        @SerializedName("gpa_overall")
        public String aggregate_score_GPA;


    }

    /**
     * Wrapper for "data". Its only member is the test_details object, so a response without that
     * key gives a null getTestDetails_dataMain().
     */
    public class TestDetails_Data {

        @Expose
        @SerializedName("test_details")
        private TestDetails_DataMain testDetails_dataMain;


        public TestDetails_DataMain getTestDetails_dataMain() {
            return testDetails_dataMain;
        }

        public void setTestDetails_dataMain(TestDetails_DataMain testDetails_dataMain) {
            this.testDetails_dataMain = testDetails_dataMain;
        }
    }

}
