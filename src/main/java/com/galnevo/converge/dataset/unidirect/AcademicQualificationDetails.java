/*
 * Maps a JSON response about a student's academic qualifications: a top-level message, an
 * is_applied number, a status flag and a data object. Data carries an id, a student id and the
 * form. The form repeats one set of education fields under four prefixes: none, diploma, twelve
 * and tenth. Gson fills every level by reflection from the @SerializedName keys; the outer class
 * and the form expose getters and setters, while Data is reached through its public form field.
 */
package com.galnevo.converge.dataset.unidirect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope fields are boxed types, so any key missing from the JSON leaves null rather than 0 or
 * false.
 */
public class AcademicQualificationDetails {
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * isApplied is an Integer, not a Boolean like status. Unboxing a null into int throws
     * NullPointerException, so check for null first.
     */
    @Expose
    @SerializedName("is_applied")
    private Integer isApplied;
    /**
     * Boxed Boolean: if (getStatus()) throws NullPointerException when the key was missing, while
     * Boolean.TRUE.equals(getStatus()) treats null as false.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;
    /**
     * Data is a non-static inner class, so building one by hand needs an outer instance, as in
     * outer.new Data().
     */
    @Expose
    @SerializedName("data")
    private Data data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Compare the result with equals, for example Integer.valueOf(1).equals(getIsApplied()). The
     * == operator on Integers compares references once values fall outside the cached range of
     * -128 to 127.
     */
    public Integer getIsApplied() {
        return isApplied;
    }

    public void setIsApplied(Integer isApplied) {
        this.isApplied = isApplied;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Returns null when the JSON had no data key or data was null; check this before reading
     * academicQualificationsForm.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class like Data, created by hand with outer.new
     * AcademicQualificationsForm(). Its 38 fields form four groups. The unprefixed and diploma
     * groups have ten each, including majors, while the twelve and tenth groups have nine each and
     * no majors key.
     */
    public class AcademicQualificationsForm {

        /**
         * In the unprefixed group the language key is language_instruction, whereas the three
         * prefixed groups use primary_language. Code that treats the groups alike therefore cannot
         * simply swap the prefix for that field.
         */
        @Expose
        @SerializedName("institution_name")
        private String institutionName;
        @Expose
        @SerializedName("study_level")
        private String studyLevel;
        @Expose
        @SerializedName("board_university")
        private String boardUniversity;
        @Expose
        @SerializedName("city_state_country")
        private String cityStateCountry;
        @Expose
        @SerializedName("degree_earned")
        private String degreeEarned;
        @Expose
        @SerializedName("majors")
        private String majors;
        /**
         * Kept as text, so a value such as "3.6" or "85" stays the string it was sent as; no range
         * or number format is checked.
         */
        @Expose
        @SerializedName("percentage_gpa")
        private String percentageGpa;
        @Expose
        @SerializedName("language_instruction")
        private String languageInstruction;
        /**
         * Dates are strings with no format enforced, so comparing a start and an end date needs
         * parsing by the caller.
         */
        @Expose
        @SerializedName("start_date")
        private String startDate;
        @Expose
        @SerializedName("end_date")
        private String endDate;
        /**
         * Diploma group: the same ten keys as the unprefixed group with a diploma_ prefix, except
         * that primary_language takes the place of language_instruction.
         */
        @Expose
        @SerializedName("diploma_institution_name")
        private String diplomaInstitutionName;
        @Expose
        @SerializedName("diploma_study_level")
        private String diplomaStudyLevel;
        @Expose
        @SerializedName("diploma_board_university")
        private String diplomaBoardUniversity;
        @Expose
        @SerializedName("diploma_city_state_country")
        private String diplomaCityStateCountry;
        @Expose
        @SerializedName("diploma_degree_earned")
        private String diplomaDegreeEarned;
        @Expose
        @SerializedName("diploma_majors")
        private String diplomaMajors;
        @Expose
        @SerializedName("diploma_percentage_gpa")
        private String diplomaPercentageGpa;
        @Expose
        @SerializedName("diploma_primary_language")
        private String diplomaPrimaryLanguage;
        @Expose
        @SerializedName("diploma_start_date")
        private String diplomaStartDate;
        @Expose
        @SerializedName("diploma_end_date")
        private String diplomaEndDate;
        /**
         * Twelve group: nine keys with a twelve_ prefix and no majors key. Gson therefore ignores
         * a twelve_majors value if the JSON sends one.
         */
        @Expose
        @SerializedName("twelve_institution_name")
        private String twelveInstitutionName;
        @Expose
        @SerializedName("twelve_study_level")
        private String twelveStudyLevel;
        @Expose
        @SerializedName("twelve_board_university")
        private String twelveBoardUniversity;
        @Expose
        @SerializedName("twelve_city_state_country")
        private String twelveCityStateCountry;
        @Expose
        @SerializedName("twelve_degree_earned")
        private String twelveDegreeEarned;
        @Expose
        @SerializedName("twelve_percentage_gpa")
        private String twelvePercentageGpa;
        @Expose
        @SerializedName("twelve_primary_language")
        private String twelvePrimaryLanguage;
        @Expose
        @SerializedName("twelve_start_date")
        private String twelveStartDate;
        @Expose
        @SerializedName("twelve_end_date")
        private String twelveEndDate;
        /**
         * Tenth group: the same nine keys as the twelve group, with a tenth_ prefix and no majors.
         */
        @Expose
        @SerializedName("tenth_institution_name")
        private String tenthInstitutionName;
        @Expose
        @SerializedName("tenth_study_level")
        private String tenthStudyLevel;
        @Expose
        @SerializedName("tenth_board_university")
        private String tenthBoardUniversity;
        @Expose
        @SerializedName("tenth_city_state_country")
        private String tenthCityStateCountry;
        @Expose
        @SerializedName("tenth_degree_earned")
        private String tenthDegreeEarned;
        @Expose
        @SerializedName("tenth_percentage_gpa")
        private String tenthPercentageGpa;
        @Expose
        @SerializedName("tenth_primary_language")
        private String tenthPrimaryLanguage;
        @Expose
        @SerializedName("tenth_start_date")
        private String tenthStartDate;
        @Expose
        @SerializedName("tenth_end_date")
        private String tenthEndDate;

        /**
         * Every accessor here just reads or stores its field; setters keep null or empty values as
         * given.
         */
        public String getInstitutionName() {
            return institutionName;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        /**
         * Study level is free text; no list of allowed levels is checked here.
         */
        public String getStudyLevel() {
            return studyLevel;
        }

        public void setStudyLevel(String studyLevel) {
            this.studyLevel = studyLevel;
        }

        public String getBoardUniversity() {
            return boardUniversity;
        }

        public void setBoardUniversity(String boardUniversity) {
            this.boardUniversity = boardUniversity;
        }

        /**
         * City, state and country share one string, so splitting them depends on how the sender
         * formatted it.
         */
        public String getCityStateCountry() {
            return cityStateCountry;
        }

        public void setCityStateCountry(String cityStateCountry) {
            this.cityStateCountry = cityStateCountry;
        }

        public String getDegreeEarned() {
            return degreeEarned;
        }

        public void setDegreeEarned(String degreeEarned) {
            this.degreeEarned = degreeEarned;
        }

        public String getMajors() {
            return majors;
        }

        public void setMajors(String majors) {
            this.majors = majors;
        }

        public String getPercentageGpa() {
            return percentageGpa;
        }

        public void setPercentageGpa(String percentageGpa) {
            this.percentageGpa = percentageGpa;
        }

        /**
         * Only this group's language getter is named LanguageInstruction; the others are
         * getDiplomaPrimaryLanguage, getTwelvePrimaryLanguage and getTenthPrimaryLanguage.
         */
        public String getLanguageInstruction() {
            return languageInstruction;
        }

        public void setLanguageInstruction(String languageInstruction) {
            this.languageInstruction = languageInstruction;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Diploma accessors: each pair reads and writes only its own diploma_ field, so filling
         * one group never changes another.
         */
        public String getDiplomaInstitutionName() {
            return diplomaInstitutionName;
        }

        public void setDiplomaInstitutionName(String diplomaInstitutionName) {
            this.diplomaInstitutionName = diplomaInstitutionName;
        }

        public String getDiplomaStudyLevel() {
            return diplomaStudyLevel;
        }

        public void setDiplomaStudyLevel(String diplomaStudyLevel) {
            this.diplomaStudyLevel = diplomaStudyLevel;
        }

        public String getDiplomaBoardUniversity() {
            return diplomaBoardUniversity;
        }

        public void setDiplomaBoardUniversity(String diplomaBoardUniversity) {
            this.diplomaBoardUniversity = diplomaBoardUniversity;
        }

        public String getDiplomaCityStateCountry() {
            return diplomaCityStateCountry;
        }

        public void setDiplomaCityStateCountry(String diplomaCityStateCountry) {
            this.diplomaCityStateCountry = diplomaCityStateCountry;
        }

        public String getDiplomaDegreeEarned() {
            return diplomaDegreeEarned;
        }

        public void setDiplomaDegreeEarned(String diplomaDegreeEarned) {
            this.diplomaDegreeEarned = diplomaDegreeEarned;
        }

        public String getDiplomaMajors() {
            return diplomaMajors;
        }

        public void setDiplomaMajors(String diplomaMajors) {
            this.diplomaMajors = diplomaMajors;
        }

        public String getDiplomaPercentageGpa() {
            return diplomaPercentageGpa;
        }

        public void setDiplomaPercentageGpa(String diplomaPercentageGpa) {
            this.diplomaPercentageGpa = diplomaPercentageGpa;
        }

        public String getDiplomaPrimaryLanguage() {
            return diplomaPrimaryLanguage;
        }

        public void setDiplomaPrimaryLanguage(String diplomaPrimaryLanguage) {
            this.diplomaPrimaryLanguage = diplomaPrimaryLanguage;
        }

        public String getDiplomaStartDate() {
            return diplomaStartDate;
        }

        public void setDiplomaStartDate(String diplomaStartDate) {
            this.diplomaStartDate = diplomaStartDate;
        }

        public String getDiplomaEndDate() {
            return diplomaEndDate;
        }

        public void setDiplomaEndDate(String diplomaEndDate) {
            this.diplomaEndDate = diplomaEndDate;
        }

        /**
         * Twelve accessors; there is no getTwelveMajors, matching the absent majors key.
         */
        public String getTwelveInstitutionName() {
            return twelveInstitutionName;
        }

        public void setTwelveInstitutionName(String twelveInstitutionName) {
            this.twelveInstitutionName = twelveInstitutionName;
        }

        public String getTwelveStudyLevel() {
            return twelveStudyLevel;
        }

        public void setTwelveStudyLevel(String twelveStudyLevel) {
            this.twelveStudyLevel = twelveStudyLevel;
        }

        public String getTwelveBoardUniversity() {
            return twelveBoardUniversity;
        }

        public void setTwelveBoardUniversity(String twelveBoardUniversity) {
            this.twelveBoardUniversity = twelveBoardUniversity;
        }

        public String getTwelveCityStateCountry() {
            return twelveCityStateCountry;
        }

        public void setTwelveCityStateCountry(String twelveCityStateCountry) {
            this.twelveCityStateCountry = twelveCityStateCountry;
        }

        public String getTwelveDegreeEarned() {
            return twelveDegreeEarned;
        }

        public void setTwelveDegreeEarned(String twelveDegreeEarned) {
            this.twelveDegreeEarned = twelveDegreeEarned;
        }

        public String getTwelvePercentageGpa() {
            return twelvePercentageGpa;
        }

        public void setTwelvePercentageGpa(String twelvePercentageGpa) {
            this.twelvePercentageGpa = twelvePercentageGpa;
        }

        public String getTwelvePrimaryLanguage() {
            return twelvePrimaryLanguage;
        }

        public void setTwelvePrimaryLanguage(String twelvePrimaryLanguage) {
            this.twelvePrimaryLanguage = twelvePrimaryLanguage;
        }

        public String getTwelveStartDate() {
            return twelveStartDate;
        }

        public void setTwelveStartDate(String twelveStartDate) {
            this.twelveStartDate = twelveStartDate;
        }

        public String getTwelveEndDate() {
            return twelveEndDate;
        }

        public void setTwelveEndDate(String twelveEndDate) {
            this.twelveEndDate = twelveEndDate;
        }

        /**
         * Tenth accessors mirror the twelve ones and likewise have no majors pair.
         */
        public String getTenthInstitutionName() {
            return tenthInstitutionName;
        }

        public void setTenthInstitutionName(String tenthInstitutionName) {
            this.tenthInstitutionName = tenthInstitutionName;
        }

        public String getTenthStudyLevel() {
            return tenthStudyLevel;
        }

        public void setTenthStudyLevel(String tenthStudyLevel) {
            this.tenthStudyLevel = tenthStudyLevel;
        }

        public String getTenthBoardUniversity() {
            return tenthBoardUniversity;
        }

        public void setTenthBoardUniversity(String tenthBoardUniversity) {
            this.tenthBoardUniversity = tenthBoardUniversity;
        }

        public String getTenthCityStateCountry() {
            return tenthCityStateCountry;
        }

        public void setTenthCityStateCountry(String tenthCityStateCountry) {
            this.tenthCityStateCountry = tenthCityStateCountry;
        }

        public String getTenthDegreeEarned() {
            return tenthDegreeEarned;
        }

        public void setTenthDegreeEarned(String tenthDegreeEarned) {
            this.tenthDegreeEarned = tenthDegreeEarned;
        }

        public String getTenthPercentageGpa() {
            return tenthPercentageGpa;
        }

        public void setTenthPercentageGpa(String tenthPercentageGpa) {
            this.tenthPercentageGpa = tenthPercentageGpa;
        }

        public String getTenthPrimaryLanguage() {
            return tenthPrimaryLanguage;
        }

        public void setTenthPrimaryLanguage(String tenthPrimaryLanguage) {
            this.tenthPrimaryLanguage = tenthPrimaryLanguage;
        }

        public String getTenthStartDate() {
            return tenthStartDate;
        }

        public void setTenthStartDate(String tenthStartDate) {
            this.tenthStartDate = tenthStartDate;
        }

        public String getTenthEndDate() {
            return tenthEndDate;
        }

        public void setTenthEndDate(String tenthEndDate) {
            this.tenthEndDate = tenthEndDate;
        }

    }

    /**
     * Holds identifiers beside the form. Gson sets id and studentId by reflection even though they
     * are private and Data declares no accessors for them.
     */
    public class Data {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("student_id")
        private String studentId;
        /**
         * Public, so callers reach the form as getData().academicQualificationsForm; it is null
         * when data has no academic_qualifications_form key.
         */
        @Expose
        @SerializedName("academic_qualifications_form")
        public AcademicQualificationsForm academicQualificationsForm;
    }
}
