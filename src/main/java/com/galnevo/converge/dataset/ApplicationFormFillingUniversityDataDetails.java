/*
 * Holds one selected university and course entry as mapped from JSON by Gson, with a getter and
 * setter per field and no logic of its own. Each field is bound to its JSON key by
 * @SerializedName, so the Java names can change freely while the annotation strings decide which
 * keys are read and written. Most fields are strings with no initializer and stay null when their
 * key is absent; customFields starts null and app_sample_form starts as an empty string. The
 * getters hand back stored references directly, so a list obtained from getCustomFields is the
 * same list the object holds.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplicationFormFillingUniversityDataDetails {

        @SerializedName("universityselection_universityname")
        @Expose
        private String universityselectionUniversityname;
        @SerializedName("universityselection_department")
        @Expose
        private String universityselectionDepartment;
        @SerializedName("universityselection_coursename")
        @Expose
        private String universityselectionCoursename;
        /**
         * The deadline is stored exactly as received; nothing in this class parses or checks it as
         * a date.
         */
        @SerializedName("universityselection_deadline")
        @Expose
        private String universityselectionDeadline;
        /**
         * Ids are typed as String; Gson's string adapter also accepts a JSON number, so an id sent
         * as 42 is stored as "42" and compared as text.
         */
        @SerializedName("universityselection_universityid")
        @Expose
        private String universityselectionUniversityid;
        @SerializedName("universityselection_specializationname")
        @Expose
        private String universityselectionSpecializationname;
        @SerializedName("universityselection_universitystatus")
        @Expose
        private String universityselectionUniversitystatus;
        @SerializedName("universityselection_universitycounsellor")
        @Expose
        private String universityselectionUniversitycounsellor;
        /**
         * The act status and act counsellor fields sit beside the plain status and counsellor
         * fields under separate keys, and nothing here copies one into the other.
         */
        @SerializedName("universityselection_universityactstatus")
        @Expose
        private String universityselectionUniversityactstatus;
        @SerializedName("universityselection_universityactcounsellor")
        @Expose
        private String universityselectionUniversityactcounsellor;
        /**
         * The orgcategory and category fields come from separate keys and are never derived from
         * each other here.
         */
        @SerializedName("universityselection_orgcategory")
        @Expose
        private String universityselectionOrgcategory;
        @SerializedName("universityselection_category")
        @Expose
        private String universityselectionCategory;
        /**
         * Two distinct keys, universityselection_actcoursename and
         * universityselection_act_coursename, map to two separate fields; each is filled only from
         * its own key, and a payload carrying one leaves the other null.
         */
        @SerializedName("universityselection_actcoursename")
        @Expose
        private String universityselectionActcoursename;
        @SerializedName("universityselection_act_coursename")
        @Expose
        private String universityselectionActCoursename;
        @SerializedName("universityselection_courseid")
        @Expose
        private String universityselectionCourseid;
        @SerializedName("universityselection_specializationid")
        @Expose
        private String universityselectionSpecializationid;
        @SerializedName("universityselection_act_specialization")
        @Expose
        private String universityselectionActSpecialization;
        /**
         * The Java field keeps the underscores of its key, and its getter and setter names follow
         * it, so callers use getUniversityselection_department_val.
         */
        @SerializedName("universityselection_department_val")
        @Expose
        private String universityselection_department_val;
        /**
         * Kept as one string; no splitting or parsing happens in this class.
         */
        @SerializedName("ids")
        @Expose
        private String ids;
        @SerializedName("univ_logo")
        @Expose
        private String univLogo;
        /**
         * Explicitly null: when custom_fields is absent the getter returns null rather than an
         * empty list, so callers must check before iterating; when the key is present Gson builds
         * the list with CustomField elements.
         */
        @SerializedName("custom_fields")
        @Expose
        private List<CustomField> customFields =
                null;

        /**
         * Unlike the other fields this one defaults to an empty string, so Gson keeps "" when the
         * key is missing, while an explicit JSON null still replaces it with null.
         */
        @SerializedName("app_sample_form")
        @Expose
        private String app_sample_form = "";

        /**
         * Gson uses this no-argument constructor, which lets the field initializers above run
         * before keys are copied in.
         */
        public ApplicationFormFillingUniversityDataDetails() {
        }

        public String getUniversityselectionUniversityname() {
                return universityselectionUniversityname;
        }

        public void setUniversityselectionUniversityname(String universityselectionUniversityname) {
                this.universityselectionUniversityname = universityselectionUniversityname;
        }

        public String getUniversityselectionDepartment() {
                return universityselectionDepartment;
        }

        public void setUniversityselectionDepartment(String universityselectionDepartment) {
                this.universityselectionDepartment = universityselectionDepartment;
        }

        public String getUniversityselectionCoursename() {
                return universityselectionCoursename;
        }

        public void setUniversityselectionCoursename(String universityselectionCoursename) {
                this.universityselectionCoursename = universityselectionCoursename;
        }

        public String getUniversityselectionDeadline() {
                return universityselectionDeadline;
        }

        public void setUniversityselectionDeadline(String universityselectionDeadline) {
                this.universityselectionDeadline = universityselectionDeadline;
        }

        public String getUniversityselectionUniversityid() {
                return universityselectionUniversityid;
        }

        public void setUniversityselectionUniversityid(String universityselectionUniversityid) {
                this.universityselectionUniversityid = universityselectionUniversityid;
        }

        public String getUniversityselectionSpecializationname() {
                return universityselectionSpecializationname;
        }

        public void setUniversityselectionSpecializationname(String universityselectionSpecializationname) {
                this.universityselectionSpecializationname = universityselectionSpecializationname;
        }

        public String getUniversityselectionUniversitystatus() {
                return universityselectionUniversitystatus;
        }

        public void setUniversityselectionUniversitystatus(String universityselectionUniversitystatus) {
                this.universityselectionUniversitystatus = universityselectionUniversitystatus;
        }

        public String getUniversityselectionUniversitycounsellor() {
                return universityselectionUniversitycounsellor;
        }

        public void setUniversityselectionUniversitycounsellor(String universityselectionUniversitycounsellor) {
                this.universityselectionUniversitycounsellor = universityselectionUniversitycounsellor;
        }

        public String getUniversityselectionUniversityactstatus() {
                return universityselectionUniversityactstatus;
        }

        public void setUniversityselectionUniversityactstatus(String universityselectionUniversityactstatus) {
                this.universityselectionUniversityactstatus = universityselectionUniversityactstatus;
        }

        public String getUniversityselectionUniversityactcounsellor() {
                return universityselectionUniversityactcounsellor;
        }

        public void setUniversityselectionUniversityactcounsellor(String universityselectionUniversityactcounsellor) {
                this.universityselectionUniversityactcounsellor = universityselectionUniversityactcounsellor;
        }

        public String getUniversityselectionOrgcategory() {
                return universityselectionOrgcategory;
        }

        public void setUniversityselectionOrgcategory(String universityselectionOrgcategory) {
                this.universityselectionOrgcategory = universityselectionOrgcategory;
        }

        public String getUniversityselectionCategory() {
                return universityselectionCategory;
        }

        public void setUniversityselectionCategory(String universityselectionCategory) {
                this.universityselectionCategory = universityselectionCategory;
        }

        public String getUniversityselectionActcoursename() {
                return universityselectionActcoursename;
        }

        public void setUniversityselectionActcoursename(String universityselectionActcoursename) {
                this.universityselectionActcoursename = universityselectionActcoursename;
        }

        /**
         * Reads the field bound to universityselection_act_coursename, not the one returned by
         * getUniversityselectionActcoursename; the two getter names differ only in the case of one
         * letter.
         */
        public String getUniversityselectionActCoursename() {
                return universityselectionActCoursename;
        }

        public void setUniversityselectionActCoursename(String universityselectionActCoursename) {
                this.universityselectionActCoursename = universityselectionActCoursename;
        }

        public String getUniversityselectionCourseid() {
                return universityselectionCourseid;
        }

        public void setUniversityselectionCourseid(String universityselectionCourseid) {
                this.universityselectionCourseid = universityselectionCourseid;
        }

        public String getUniversityselectionSpecializationid() {
                return universityselectionSpecializationid;
        }

        public void setUniversityselectionSpecializationid(String universityselectionSpecializationid) {
                this.universityselectionSpecializationid = universityselectionSpecializationid;
        }

        public String getUniversityselectionActSpecialization() {
                return universityselectionActSpecialization;
        }

        public void setUniversityselectionActSpecialization(String universityselectionActSpecialization) {
                this.universityselectionActSpecialization = universityselectionActSpecialization;
        }

        public String getUniversityselection_department_val() {
                return universityselection_department_val;
        }

        public void setUniversityselection_department_val(String universityselection_department_val) {
                this.universityselection_department_val = universityselection_department_val;
        }


        public String getIds() {
                return ids;
        }

        public void setIds(String ids) {
                this.ids = ids;
        }

        /**
         * Stored as received; this class does not load or check the logo value.
         */
        public String getUnivLogo() {
                return univLogo;
        }

        public void setUnivLogo(String univLogo) {
                this.univLogo = univLogo;
        }


        /**
         * Returns the held list itself, so adding or removing elements through it changes this
         * object's data; returns null when the JSON had no custom_fields.
         */
        public List<CustomField> getCustomFields() {
                return customFields;
        }

        /**
         * Stores the given reference without copying, so later changes to the caller's list show
         * up here.
         */
        public void setCustomFields(List<CustomField> customFields) {
                this.customFields = customFields;
        }


        /**
         * Returns "" rather than null when the key was absent, unless a JSON null or
         * setApp_sample_form(null) cleared it.
         */
        public String getApp_sample_form() {
                return app_sample_form;
        }

        public void setApp_sample_form(String app_sample_form) {
                this.app_sample_form = app_sample_form;
        }


}
