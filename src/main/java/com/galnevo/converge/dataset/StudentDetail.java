/*
 * Gson reads a student reply whose "data" object becomes the nested static Data class, which holds
 * names, contact details, location, education, year, picture and two string lists. The scalar
 * fields of Data are private with getters, while the two lists are public fields with no getters,
 * so callers read them directly.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The profile of one student, as getStudentDetail returns it. */
public class StudentDetail {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static, so it needs no enclosing StudentDetail instance, and Gson can build it on its own.
     */
    public static class Data {

        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("last_name")
        @Expose
        private String lastName;
        /**
         * The mentor flag is text, so checking it means comparing strings; its getter keeps the
         * snake_case name.
         */
        @SerializedName("is_mentor")
        @Expose
        private String is_mentor;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobile_no")
        @Expose
        private String mobileNo;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("edu_level_name")
        @Expose
        private String eduLevelName;
        /**
         * The year arrives as a string, so parse it before any date arithmetic.
         */
        @SerializedName("application_year")
        @Expose
        private String applicationYear;
        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;
        /**
         * Public and without a getter, so any code can read or replace this list and the next one;
         * each stays null when its key is absent.
         */
        @SerializedName("confirmed_courses")
        @Expose
        public List<String> confirmedCourses;
        @SerializedName("interest_area_selected")
        @Expose
        public List<String> interestAreaSelected;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getIs_mentor() {
            return is_mentor;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getEduLevelName() {
            return eduLevelName;
        }

        public String getApplicationYear() {
            return applicationYear;
        }

        public String getProfilePicture() {
            return profilePicture;
        }
    }
}
