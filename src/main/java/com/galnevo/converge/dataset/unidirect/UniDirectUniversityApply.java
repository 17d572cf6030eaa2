/*
 * Maps a Gson response for university applications: a message, a status kept as a string, and a
 * list of application entries. Each entry nests an ordered list of status steps and a course list
 * read from the "course" key. Each step has a colour and string flags for active, completed and
 * rejected. Like the entry in UniDirectUniversity, each application entry keeps a local selection
 * flag that starts false.
 */
package com.galnevo.converge.dataset.unidirect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UniDirectUniversityApply {
    @SerializedName("message")
    @Expose
    public String message;

    /**
     * Unlike UniDirectUniversity, the status here is a String, so callers compare it as text
     * rather than as a Boolean.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Left null when the response has no "data" key; it is never defaulted to an empty list.
     */
    @SerializedName("data")
    @Expose
    public List<Data> data = null;


    /**
     * Static nested, so instances need no enclosing UniDirectUniversityApply.
     */
    public static class Data {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("location")
        @Expose
        public String location;
        @SerializedName("univ_logo")
        @Expose
        public String univ_logo;
        @SerializedName("application_fees")
        @Expose
        public String application_fees;
        @SerializedName("discounted_fees")
        @Expose
        public String discounted_fees;
        @SerializedName("currency")
        @Expose
        public String currency;
        @SerializedName("allow_multiple_courses")
        @Expose
        public String allow_multiple_courses;
        @SerializedName("application_status")
        @Expose
        public String application_status;
        @SerializedName("application_status_name")
        @Expose
        public String application_status_name;
        /**
         * Ordered steps of the application's progress; every flag inside a step is a string, not a
         * boolean.
         */
        @SerializedName("application_status_array")
        @Expose
        public ArrayList<Application_status_array> application_status_array;
        @SerializedName("university_id")
        @Expose
        public String university_id;
        @SerializedName("university_name")
        @Expose
        public String university_name;


        /**
         * The JSON key "course" fills coursesList. Because the field starts as an empty list, an
         * entry built through the no-argument constructor still has a non-null list when "course"
         * is absent.
         */
        @SerializedName("course")
        @Expose
        public ArrayList<Courses> coursesList = new ArrayList<>();

        /**
         * One step of the application's status sequence, with a display colour and string flags
         * for its state and next step.
         */
        public static class Application_status_array {
            @SerializedName("name")
            @Expose
            public String name;

            @SerializedName("color")
            @Expose
            public String color;
            @SerializedName("is_active")
            @Expose
            public String is_active;
            @SerializedName("is_completed")
            @Expose
            public String is_completed;
            @SerializedName("is_rejected")
            @Expose
            public String is_rejected;
            @SerializedName("next_step")
            @Expose
            public String next_step;
        }

        public static class Courses {
            @SerializedName("department_title")
            @Expose
            public String department_title;

            @SerializedName("actual_course")
            @Expose
            public String actual_course;
        }

        /**
         * Local selection state with no serialized name; it starts false and changes only through
         * the accessors below.
         */
        boolean setSelected = false;

        public boolean isSetSelected() {
            return setSelected;
        }

        public void setSetSelected(boolean setSelected) {
            this.setSelected = setSelected;
        }
    }

}
