/*
 * Holds the deadline, fee and requirement details for one university course entry as mapped from
 * JSON by Gson, with a getter and setter per field and no other behaviour. Most values come in
 * pairs, a value field and a matching *_link field under its own key, and each side is set only
 * from its own key. There is no constructor and no field defaults beyond explicit nulls, so every
 * field is null when its key is absent. List getters return the stored list itself rather than a
 * copy.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplicationFormFillingUniversityDeadlineData {

        /**
         * The id fields are strings, so a numeric JSON id such as 15 is read by Gson's string
         * adapter as "15".
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("university_id")
        @Expose
        private String universityId;
        @SerializedName("specialization_id")
        @Expose
        private String specializationId;
        /**
         * Duration is kept as free text; nothing here converts it to a number or unit.
         */
        @SerializedName("course_duration")
        @Expose
        private String courseDuration;
        /**
         * Null when deadlines is absent; otherwise Gson fills it with Deadline elements in JSON
         * array order.
         */
        @SerializedName("deadlines")
        @Expose
        private List<Deadline> deadlines = null;
        /**
         * Fees are strings, so a JSON number such as 1200.5 is stored as "1200.5" with no rounding
         * or currency handling in this class.
         */
        @SerializedName("application_fees")
        @Expose
        private String applicationFees;
        @SerializedName("tution_fees")
        @Expose
        private String tutionFees;
        @SerializedName("living_fees")
        @Expose
        private String livingFees;
        /**
         * Stored as received; no set of allowed values is enforced here.
         */
        @SerializedName("application_type")
        @Expose
        private String applicationType;
        @SerializedName("uname_link")
        @Expose
        private String unameLink;
        @SerializedName("cname_link")
        @Expose
        private String cnameLink;
        @SerializedName("sname_link")
        @Expose
        private String snameLink;
        /**
         * course_id is read into its own field; nothing here links it to universityId or
         * specializationId.
         */
        @SerializedName("course_id")
        @Expose
        private String courseId;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Null when custom_fields is absent, so callers must check before iterating.
         */
        @SerializedName("custom_fields")
        @Expose
        private List<CustomField> customFields =
                null;

        /**
         * Each *_link field below pairs with the value field of the same stem and is mapped from
         * its own key; a payload can carry the value without its link or the reverse.
         */
        @SerializedName("course_duration_link")
        @Expose
        private String courseDurationLink;
        @SerializedName("deadlines_link")
        @Expose
        private String deadlinesLink;
        @SerializedName("application_fees_link")
        @Expose
        private String applicationFeesLink;
        @SerializedName("tution_fees_link")
        @Expose
        private String tutionFeesLink;
        @SerializedName("living_fees_link")
        @Expose
        private String livingFeesLink;
        @SerializedName("app_gre_code")
        @Expose
        private String appGreCode;
        @SerializedName("app_gre_code_link")
        @Expose
        private String appGreCodeLink;
        @SerializedName("app_toefl_code")
        @Expose
        private String appToeflCode;
        @SerializedName("app_toefl_code_link")
        @Expose
        private String appToeflCodeLink;
        @SerializedName("app_require_link")
        @Expose
        private String appRequireLink;
        /**
         * wesRequired is a string, not a Boolean, so Gson keeps the text the JSON sends and a JSON
         * true arrives as "true" with no true/false parsing.
         */
        @SerializedName("wes_required")
        @Expose
        private String wesRequired;
        /**
         * Typed as Object, so Gson picks the runtime type from the JSON: a string becomes String,
         * a number Double, an object a Map and an array a List; callers must check the type before
         * casting.
         */
        @SerializedName("app_sample_form")
        @Expose
        private Object appSampleForm;
        @SerializedName("wes_required_link")
        @Expose
        private String wesRequiredLink;
        @SerializedName("univ_image")
        @Expose
        private String univImage;
        /**
         * Gson matches the annotation string, so the key must be spelled exactly as the JSON sends
         * it; renaming the Java field alone does not change what is read.
         */
        @SerializedName("specilization_name")
        @Expose
        private String specilizationName;

        public String getId() {
                return id;
        }

        public void setId(String id) {
                this.id = id;
        }

        public String getUniversityId() {
                return universityId;
        }

        public void setUniversityId(String universityId) {
                this.universityId = universityId;
        }

        public String getCourseId() {
                return courseId;
        }

        public void setCourseId(String courseId) {
                this.courseId = courseId;
        }

        public String getSpecializationId() {
                return specializationId;
        }

        public void setSpecializationId(String specializationId) {
                this.specializationId = specializationId;
        }

        public String getCourseDuration() {
                return courseDuration;
        }

        /**
         * The parameter name differs from the field, but it is assigned to courseDuration as
         * usual.
         */
        public void setCourseDuration(String course_duration) {
                this.courseDuration = course_duration;
        }

        /**
         * Returns the held list, not a copy; elements removed through it are gone from this
         * object.
         */
        public List<Deadline> getDeadlines() {
                return deadlines;
        }

        /**
         * Keeps the caller's list reference without copying.
         */
        public void setDeadlines(List<Deadline> deadlines) {
                this.deadlines = deadlines;
        }


        public List<CustomField> getCustomFields() {
                return customFields;
        }

        public void setCustomFields(List<CustomField> customFields) {
                this.customFields = customFields;
        }

        public String getApplicationFees() {
                return applicationFees;
        }

        public void setApplicationFees(String applicationFees) {
                this.applicationFees = applicationFees;
        }

        public String getTutionFees() {
                return tutionFees;
        }

        public void setTutionFees(String tutionFees) {
                this.tutionFees = tutionFees;
        }

        public String getLivingFees() {
                return livingFees;
        }

        public void setLivingFees(String livingFees) {
                this.livingFees = livingFees;
        }

        public String getApplicationType() {
                return applicationType;
        }

        public void setApplicationType(String applicationType) {
                this.applicationType = applicationType;
        }

        public String getUnameLink() {
                return unameLink;
        }

        public void setUnameLink(String unameLink) {
                this.unameLink = unameLink;
        }


        public String getCnameLink() {
                return cnameLink;
        }

        public void setCnameLink(String cnameLink) {
                this.cnameLink = cnameLink;
        }

        public String getSnameLink() {
                return snameLink;
        }

        public void setSnameLink(String snameLink) {
                this.snameLink = snameLink;
        }

        public String getCourseDurationLink() {
                return courseDurationLink;
        }

        public void setCourseDurationLink(String courseDurationLink) {
                this.courseDurationLink = courseDurationLink;
        }


        public String getDeadlinesLink() {
                return deadlinesLink;
        }

        public void setDeadlinesLink(String deadlinesLink) {
                this.deadlinesLink = deadlinesLink;
        }

        public String getApplicationFeesLink() {
                return applicationFeesLink;
        }

        public void setApplicationFeesLink(String applicationFeesLink) {
                this.applicationFeesLink = applicationFeesLink;
        }

        public String getTutionFeesLink() {
                return tutionFeesLink;
        }

        public void setTutionFeesLink(String tutionFeesLink) {
                this.tutionFeesLink = tutionFeesLink;
        }

        public String getLivingFeesLink() {
                return livingFeesLink;
        }

        public void setLivingFeesLink(String livingFeesLink) {
                this.livingFeesLink = livingFeesLink;
        }

        public String getAppGreCode() {
                return appGreCode;
        }

        public void setAppGreCode(String appGreCode) {
                this.appGreCode = appGreCode;
        }

        public String getAppGreCodeLink() {
                return appGreCodeLink;
        }

        public void setAppGreCodeLink(String appGreCodeLink) {
                this.appGreCodeLink = appGreCodeLink;
        }

        public String getAppToeflCode() {
                return appToeflCode;
        }

        public void setAppToeflCode(String appToeflCode) {
                this.appToeflCode = appToeflCode;
        }

        public String getAppToeflCodeLink() {
                return appToeflCodeLink;
        }

        public void setAppToeflCodeLink(String appToeflCodeLink) {
                this.appToeflCodeLink = appToeflCodeLink;
        }

        public String getAppRequireLink() {
                return appRequireLink;
        }

        public void setAppRequireLink(String appRequireLink) {
                this.appRequireLink = appRequireLink;
        }

        public String getWesRequired() {
                return wesRequired;
        }

        public void setWesRequired(String wesRequired) {
                this.wesRequired = wesRequired;
        }

        /**
         * Returns whatever type Gson produced, or null; nothing here converts it to text.
         */
        public Object getAppSampleForm() {
                return appSampleForm;
        }

        public void setAppSampleForm(Object appSampleForm) {
                this.appSampleForm = appSampleForm;
        }

        public String getWesRequiredLink() {
                return wesRequiredLink;
        }

        public void setWesRequiredLink(String wesRequiredLink) {
                this.wesRequiredLink = wesRequiredLink;
        }

        /**
         * status is a plain string with no fixed set of values checked here.
         */
        public String getStatus() {
                return status;
        }

        public void setStatus(String status) {
                this.status = status;
        }

        public String getName() {
                return name;
        }

        public void setName(String name) {
                this.name = name;
        }

        /**
         * Stored as received; this class does not load or check the image value.
         */
        public String getUnivImage() {
                return univImage;
        }

        public void setUnivImage(String univImage) {
                this.univImage = univImage;
        }

        public String getSpecilizationName() {
                return specilizationName;
        }

        public void setSpecilizationName(String specilizationName) {
                this.specilizationName = specilizationName;
        }

}
