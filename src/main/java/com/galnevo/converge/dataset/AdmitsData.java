/*
 * Carries one admits entry mapped from JSON by Gson, where three values may arrive as a name and
 * an id joined by an underscore. The getters for those values split them lazily: the first call
 * stores the text after the first underscore in a matching id field and cuts the value down to the
 * text before it, so later calls return the short form. The id getters recompute from the
 * still-joined value when it has an underscore and otherwise return what an earlier split stored,
 * so both getters give the same pair whichever runs first. Setters store values untouched, so
 * setting a joined value again sets up a fresh split.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdmitsData {

        @SerializedName("admits_act_universitydecision")
        @Expose
        private String admitsActUniversitydecision;
        @SerializedName("admits_universityname")
        @Expose
        private String admitsUniversityname;
        @SerializedName("admits_universityspecialization")
        @Expose
        private String admitsUniversityspecialization;
        @SerializedName("admits_universitycourse")
        @Expose
        private String admitsUniversitycourse;
        @SerializedName("admits_yourdecision")
        @Expose
        private String admitsYourdecision;
        @SerializedName("admits_isfinal")
        @Expose
        private String admitsIsfinal;
        @SerializedName("admits_universityactcourse")
        @Expose
        private String admitsUniversityactcourse;

        @SerializedName("admits_universitydecision")
        @Expose
        private String admitsUniversitydecision;
        @SerializedName("admits_isfinal_status")
        @Expose
        private String admitsIsfinalStatus;
        private String admitsUniversitydecisionid;
        private String admitsIsfinalStatusid;
        private String admitsIsfinalid;

        /**
         * Gson calls this constructor, so missing keys keep empty strings and the id fields start
         * at "0", which the id getters return until a joined value is split. admitsIsfinalStatus
         * gets no default and stays null when its key is absent.
         */
        public AdmitsData() {
                admitsActUniversitydecision = "";
                admitsUniversityname = "";
                admitsUniversityspecialization = "";
                admitsUniversitycourse = "";
                admitsYourdecision = "";
                admitsIsfinal = "";
                admitsUniversityactcourse = "";
                admitsUniversitydecision = "";

                admitsUniversitydecisionid = "0";
                admitsIsfinalStatusid = "0";
                admitsIsfinalid = "0";
        }

        public String getAdmitsActUniversitydecision() {
                return admitsActUniversitydecision;
        }

        public void setAdmitsActUniversitydecision(String admitsActUniversitydecision) {
                this.admitsActUniversitydecision = admitsActUniversitydecision;
        }

        public String getAdmitsUniversityname() {
                return admitsUniversityname;
        }

        public void setAdmitsUniversityname(String admitsUniversityname) {
                this.admitsUniversityname = admitsUniversityname;
        }

        public String getAdmitsUniversityspecialization() {
                return admitsUniversityspecialization;
        }

        public void setAdmitsUniversityspecialization(String admitsUniversityspecialization) {
                this.admitsUniversityspecialization = admitsUniversityspecialization;
        }

        public String getAdmitsUniversitycourse() {
                return admitsUniversitycourse;
        }

        public void setAdmitsUniversitycourse(String admitsUniversitycourse) {
                this.admitsUniversitycourse = admitsUniversitycourse;
        }

        public String getAdmitsYourdecision() {
                return admitsYourdecision;
        }

        public void setAdmitsYourdecision(String admitsYourdecision) {
                this.admitsYourdecision = admitsYourdecision;
        }

        /**
         * Example: "abc_7" sets admitsIsfinalid to "7" and admitsIsfinal to "abc"; with "a_b_c"
         * only the first underscore counts, giving "a" and "b_c". The id is taken before the value
         * is shortened, since the next statement replaces the text it reads.
         */
        public String getAdmitsIsfinal() {
                try {
                        if (admitsIsfinal != null && admitsIsfinal.contains("_")) {
                                admitsIsfinalid = admitsIsfinal.substring(admitsIsfinal.indexOf("_") + 1, admitsIsfinal.length());
                                admitsIsfinal = admitsIsfinal.substring(0, admitsIsfinal.indexOf("_"));
                        }
                } catch (Exception e) {
                        // Any exception is printed and the field is returned as it stands, so a
                        // failure yields the unsplit value rather than an error.
                        e.printStackTrace();
                }

                return admitsIsfinal;
        }

        public void setAdmitsIsfinal(String admitsIsfinal) {
                this.admitsIsfinal = admitsIsfinal;
        }

        public String getAdmitsUniversityactcourse() {
                return admitsUniversityactcourse;
        }

        public void setAdmitsUniversityactcourse(String admitsUniversityactcourse) {
                this.admitsUniversityactcourse = admitsUniversityactcourse;
        }

        /**
         * Same split as getAdmitsIsfinal, for the decision value and its id field; a value without
         * an underscore, or null, is returned unchanged and leaves admitsUniversitydecisionid at
         * its current value.
         */
        public String getAdmitsUniversitydecision() {
                try {
                        if (admitsUniversitydecision != null && admitsUniversitydecision.contains("_")) {
                                admitsUniversitydecisionid = admitsUniversitydecision.substring(admitsUniversitydecision.indexOf("_") + 1, admitsUniversitydecision.length());
                                admitsUniversitydecision = admitsUniversitydecision.substring(0, admitsUniversitydecision.indexOf("_"));
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }

                return admitsUniversitydecision;
        }

        public void setAdmitsUniversitydecision(String admitsUniversitydecision) {
                this.admitsUniversitydecision = admitsUniversitydecision;
        }

        /**
         * Same split for the final-status value; because the constructor leaves this field null,
         * it returns null until JSON or the setter supplies a value.
         */
        public String getAdmitsIsfinalStatus() {
                try {
                        if (admitsIsfinalStatus != null && admitsIsfinalStatus.contains("_")) {
                                admitsIsfinalStatusid = admitsIsfinalStatus.substring(admitsIsfinalStatus.indexOf("_") + 1, admitsIsfinalStatus.length());
                                admitsIsfinalStatus = admitsIsfinalStatus.substring(0, admitsIsfinalStatus.indexOf("_"));
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
                return admitsIsfinalStatus;
        }

        public void setAdmitsIsfinalStatus(String admitsIsfinalStatus) {
                this.admitsIsfinalStatus = admitsIsfinalStatus;
        }

        /**
         * Reads the id without shortening the decision value: with "abc_7" still stored it returns
         * "7" and leaves "abc_7" in place, and after getAdmitsUniversitydecision has split it, the
         * stored "7" is returned.
         */
        public String getAdmitsUniversitydecisionid() {
                try {
                        if (admitsUniversitydecision != null && admitsUniversitydecision.contains("_")) {
                                admitsUniversitydecisionid = admitsUniversitydecision.substring(admitsUniversitydecision.indexOf("_") + 1);
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
                return admitsUniversitydecisionid;
        }

        public void setAdmitsUniversitydecisionid(String admitsUniversitydecisionid) {
                this.admitsUniversitydecisionid = admitsUniversitydecisionid;
        }

        /**
         * Returns the id from the joined status value when it still has an underscore, otherwise
         * the stored id, which is "0" from the constructor if no split has happened.
         */
        public String getAdmitsIsfinalStatusid() {
                try {
                        if (admitsIsfinalStatus != null && admitsIsfinalStatus.contains("_")) {
                                admitsIsfinalStatusid = admitsIsfinalStatus.substring(admitsIsfinalStatus.indexOf("_") + 1);

                        }

                } catch (Exception e) {
                        e.printStackTrace();
                }
                return admitsIsfinalStatusid;
        }

        public void setAdmitsIsfinalStatusid(String admitsIsfinalStatusid) {
                this.admitsIsfinalStatusid = admitsIsfinalStatusid;
        }

        /**
         * Same pattern for the final value: substring(index + 1) here gives the same text as the
         * two-argument form in getAdmitsIsfinal, so both routes store the same id.
         */
        public String getAdmitsIsfinalid() {
                try {
                        if (admitsIsfinal != null && admitsIsfinal.contains("_")) {
                                admitsIsfinalid = admitsIsfinal.substring(admitsIsfinal.indexOf("_") + 1);

                        }

                } catch (Exception e) {
                        e.printStackTrace();
                }
                return admitsIsfinalid;
        }

        /**
         * A directly set id is overwritten the next time an id or value getter finds an underscore
         * in the matching value.
         */
        public void setAdmitsIsfinalid(String admitsIsfinalid) {
                this.admitsIsfinalid = admitsIsfinalid;
        }
}
