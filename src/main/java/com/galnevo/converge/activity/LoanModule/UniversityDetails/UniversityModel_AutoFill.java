/*
 * Gson model for a university-details response that is used to pre-fill a form. The top-level data
 * key maps to UniversityDetails_Data, whose university_details object fills
 * UniversityDetails_DataMain. That class holds the chosen countries and universities as string
 * lists and the course, intake, duration and STEM answer as strings.
 */
package com.galnevo.converge.activity.LoanModule.UniversityDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UniversityModel_AutoFill {

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UniversityDetails_Data getUniversityDetails_data() {
        return universityDetails_data;
    }

    public void setUniversityDetails_data(UniversityDetails_Data universityDetails_data) {
        this.universityDetails_data = universityDetails_data;
    }

    /**
     * Held as a String here, like PersonalDetailsModel and unlike the Boolean in TestDetailsModel.
     */
    @Expose
    @SerializedName("status")
    private String  status;

    @Expose
    @SerializedName("data")
    private UniversityDetails_Data universityDetails_data;


    /**
     * country and university can hold several entries each, while the other answers are single
     * strings. is_completed and last_updated are kept as raw text.
     */
    public class UniversityDetails_DataMain {

        @Expose
        @SerializedName("is_completed")
        public String is_completed;

        @Expose
        @SerializedName("last_updated")
        public String last_updated;

        /**
         * Must be a JSON array. A plain string under this key makes Gson throw
         * JsonSyntaxException, and a missing key leaves it null.
         */
        @Expose
        @SerializedName("country")
        public List<String> country = null;

        @Expose
        @SerializedName("university")
        public List<String> university = null;

        @Expose
        @SerializedName("course")
        public String course;

        @Expose
        @SerializedName("intake")
        public String intake;

        @Expose
        @SerializedName("course_duration")
        public String course_duration;

        @Expose
        @SerializedName("stem_course_applied")
        public String stem_course_applied;

    }


    public class UniversityDetails_Data {

        /**
         * The field name says universal, but the key read is university_details.
         */
        @Expose
        @SerializedName("university_details")
        private UniversityDetails_DataMain universal_Details_dataMain;


        public UniversityDetails_DataMain getUniversal_Details_dataMain() {
            return universal_Details_dataMain;
        }

        public void setUniversal_Details_dataMain(UniversityDetails_DataMain universal_Details_dataMain) {
            this.universal_Details_dataMain = universal_Details_dataMain;
        }
    }

}
