/*
 * Models a student application response as JSON so Gson can turn it into objects, with one outer
 * class and nested classes for each part of the payload. The root holds a status flag, a numeric
 * applied flag, a message, a lead flag and a Data object. Data fans out into section forms
 * (personal, nationality, contact, tests, background and academic), lists of document strings, and
 * bookkeeping strings. Academic records sit two levels down: Data points to an
 * AcademicQualificationsForm1 wrapper whose "data" array holds AcademicQualificationsForm entries.
 * The classes have no logic beyond field access, and several fields are public and read without
 * accessors.
 */
package com.galnevo.converge.dataset.unidirect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root object for the whole response. Every mapped field is a boxed type or a reference, so a key
 * missing from the JSON leaves it null rather than false or 0. Callers must null-check before
 * unboxing; for example, `if (details.getStatus())` throws NullPointerException when "status" was
 * absent.
 */
public class ApplicationDetails
{
    /**
     * "status" is read as a JSON boolean here, while Data has its own "status" key read as a
     * String. They are separate values at different nesting levels and are not kept in step.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * "is_applied" is read as a number into Integer. Gson also accepts a quoted integer such as
     * "1", but a fractional value such as 1.5 fails the whole parse with a JsonSyntaxException.
     */
    @SerializedName("is_applied")
    @Expose
    private Integer isApplied;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Kept as a String, so the server's value passes through unchanged. Gson's String handling
     * also turns a JSON number or boolean into its text, for example 1 becomes "1", so checks on
     * this flag must compare strings.
     */
    @SerializedName("is_lead_assigned")
    @Expose
    private String is_lead_assigned;

    public String getIs_lead_assigned() {
        return is_lead_assigned;
    }

    public void setIs_lead_assigned(String is_lead_assigned) {
        this.is_lead_assigned = is_lead_assigned;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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
     * The nested payload under "data". Gson maps by key, not by position, so declaring this field
     * after the accessors above changes nothing. It is null when "data" is missing or is JSON
     * null.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * One element of Data.additionalDocuments: four strings taken as sent, with no checks on the
     * url or name. It is an inner class, but none of its code touches the enclosing
     * ApplicationDetails, so only the creation syntax differs from a static nested class.
     */
    public class AdditionalDocument {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("url")
        @Expose
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }


    /**
     * Background answers are stored as raw strings, with no yes/no conversion. How values such as
     * "1", "yes" or "true" are read is left to each caller.
     */
    public class BackgroundInformationForm {

        @SerializedName("applicant_applied")
        @Expose
        private String applicantApplied;

        /**
         * Each section form, including the academic wrapper, has its own "is_completed" string
         * rather than a boolean. A form counts as complete only by whatever text comparison the
         * caller performs.
         */
        @SerializedName("is_completed")
        @Expose
        private String is_completed;

        public String getIs_completed() {
            return is_completed;
        }

        public void setIs_completed(String is_completed) {
            this.is_completed = is_completed;
        }

        @SerializedName("visa_refusal")
        @Expose
        private String visaRefusal;
        @SerializedName("convicted_criminal_offence")
        @Expose
        private String convictedCriminalOffence;
        @SerializedName("serious_medical_condition")
        @Expose
        private String seriousMedicalCondition;

        public String getApplicantApplied() {
            return applicantApplied;
        }

        public void setApplicantApplied(String applicantApplied) {
            this.applicantApplied = applicantApplied;
        }

        public String getVisaRefusal() {
            return visaRefusal;
        }

        public void setVisaRefusal(String visaRefusal) {
            this.visaRefusal = visaRefusal;
        }

        public String getConvictedCriminalOffence() {
            return convictedCriminalOffence;
        }

        public void setConvictedCriminalOffence(String convictedCriminalOffence) {
            this.convictedCriminalOffence = convictedCriminalOffence;
        }

        public String getSeriousMedicalCondition() {
            return seriousMedicalCondition;
        }

        public void setSeriousMedicalCondition(String seriousMedicalCondition) {
            this.seriousMedicalCondition = seriousMedicalCondition;
        }

    }


    /**
     * Emergency contact data. The phone code and the number are kept in separate fields, and
     * nothing here joins them. A display such as "+44 7700..." has to be built by the caller from
     * getContactPhoneCode() and getContactNo().
     */
    public class ContactDetailsForm {

        @SerializedName("is_completed")
        @Expose
        private String is_completed;

        public String getIs_completed() {
            return is_completed;
        }

        public void setIs_completed(String is_completed) {
            this.is_completed = is_completed;
        }

        @SerializedName("contact_name")
        @Expose
        private String contactName;
        @SerializedName("applicant_relationship")
        @Expose
        private String applicantRelationship;
        @SerializedName("contact_phone_code")
        @Expose
        private String contactPhoneCode;
        @SerializedName("contact_no")
        @Expose
        private String contactNo;
        @SerializedName("contact_emailid")
        @Expose
        private String contactEmailid;

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getApplicantRelationship() {
            return applicantRelationship;
        }

        public void setApplicantRelationship(String applicantRelationship) {
            this.applicantRelationship = applicantRelationship;
        }

        public String getContactPhoneCode() {
            return contactPhoneCode;
        }

        public void setContactPhoneCode(String contactPhoneCode) {
            this.contactPhoneCode = contactPhoneCode;
        }

        public String getContactNo() {
            return contactNo;
        }

        public void setContactNo(String contactNo) {
            this.contactNo = contactNo;
        }

        public String getContactEmailid() {
            return contactEmailid;
        }

        public void setContactEmailid(String contactEmailid) {
            this.contactEmailid = contactEmailid;
        }

    }


    /**
     * Body of the response, in three groups: section form objects, document lists (JSON arrays of
     * strings) and bookkeeping strings. A missing or null key leaves a list null, while an empty
     * JSON array gives an empty list. Callers can therefore tell "not sent" (null) from "sent but
     * empty" (isEmpty).
     */
    public class Data {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("student_id")
        @Expose
        private String studentId;
        /**
         * Public and without accessors, like the form fields below it, so callers read it
         * directly. Each array element becomes an AdditionalDocument.
         */
        @SerializedName("additional_documents")
        @Expose
        public List<AdditionalDocument> additionalDocuments = null;
        /**
         * The form objects below are public fields with no getters. Any one of them is null when
         * its key is absent, so code like data.personalDetailsForm.getEmail() needs a null check
         * first.
         */
        @SerializedName("personal_details_form")
        @Expose
        public PersonalDetailsForm personalDetailsForm;
        @SerializedName("test_details_form")
        @Expose
        public TestDetailsForm testDetailsForm;
        @SerializedName("nationality_form")
        @Expose
        public NationalityForm nationalityForm;
        @SerializedName("contact_details_form")
        @Expose
        public ContactDetailsForm contactDetailsForm;
        /**
         * The key has an uppercase "I" in "background_Information_form". Gson matches keys
         * exactly, so a payload using "background_information_form" would leave this field null.
         */
        @SerializedName("background_Information_form")
        @Expose
        public BackgroundInformationForm backgroundInformationForm;
        /**
         * Unlike its neighbours it has no "= null" initializer, but a reference field defaults to
         * null anyway, so it behaves the same.
         */
        @SerializedName("twelveth_marksheet")
        @Expose
        public List<String> twelvethMarksheet;
        @SerializedName("semester_mark_sheets")
        @Expose
        public List<String> semesterMarkSheets = null;
        /**
         * Declared as ArrayList rather than List. Gson builds an ArrayList for either declaration,
         * so the difference only matters to code that assigns to this field.
         */
        @SerializedName("tenth_marksheet")
        @Expose
        public ArrayList<String> tenthMarksheet = null;
        @SerializedName("consolidated_transcript")
        @Expose
        public List<String> consolidatedTranscript = null;
        @SerializedName("degree_certificate")
        @Expose
        public List<String> degreeCertificate = null;
        /**
         * The key "ielts_tofefl_score_report" must match the server's spelling exactly. Renaming
         * only the Java field is safe.
         */
        @SerializedName("ielts_tofefl_score_report")
        @Expose
        public List<String> ieltsTofeflScoreReport = null;
        @SerializedName("gre_gmat_score_report")
        @Expose
        public List<String> greGmatScoreReport = null;
        @SerializedName("recommendations_doc")
        @Expose
        public List<String> recommendationsDoc = null;
        /**
         * recommendations_doc, recommendations_doc3 and recommendations_doc2 are three separate
         * keys, and their order here does not matter to Gson. Only recommendationsDoc has a getter
         * and setter; the other two are read directly.
         */
        @SerializedName("recommendations_doc3")
        @Expose
        public List<String> recommendationsDoc3 = null;
        @SerializedName("recommendations_doc2")
        @Expose
        public List<String> recommendationsDoc2 = null;
        @SerializedName("resume")
        @Expose
        public List<String> resume = null;
        @SerializedName("statement_of_purpose")
        @Expose
        public List<String> statementOfPurpose = null;
        @SerializedName("grading_scale")
        @Expose
        public List<String> gradingScale = null;
        @SerializedName("passport_copy")
        @Expose
        public List<String> passportCopy = null;
        @SerializedName("emergency_contact_details")
        @Expose
        public List<String> emergencyContactDetails = null;
        /**
         * The bookkeeping strings from here on hold dates and user markers as raw text. No parsing
         * or format check happens, so any date arithmetic must parse these strings first and
         * handle a null or unexpected format.
         */
        @SerializedName("completion_status")
        @Expose
        private String completionStatus;
        @SerializedName("created_by")
        @Expose
        private String createdBy;
        @SerializedName("created_date")
        @Expose
        private String createdDate;
        @SerializedName("modify_date")
        @Expose
        private String modifyDate;
        @SerializedName("modify_by")
        @Expose
        private String modifyBy;
        @SerializedName("modified_type")
        @Expose
        private String modifiedType;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Holds the wrapper, not the list itself. Reaching the first academic record takes two
         * hops, each of which may be null:
         * data.academic_qualifications_form.academicQualificationsForm.get(0). The snake_case Java
         * name happens to match the key, but mapping comes from the annotation.
         */
        @SerializedName("academic_qualifications_form")
        @Expose
        public AcademicQualificationsForm1  academic_qualifications_form;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        /**
         * These list getters return the stored reference itself, so a caller that adds to or
         * clears the returned list changes this Data object. A setter simply replaces the
         * reference, and passing null is allowed.
         */
        public List<String> getSemesterMarkSheets() {
            return semesterMarkSheets;
        }

        public void setSemesterMarkSheets(List<String> semesterMarkSheets) {
            this.semesterMarkSheets = semesterMarkSheets;
        }


        public List<String> getConsolidatedTranscript() {
            return consolidatedTranscript;
        }

        public void setConsolidatedTranscript(List<String> consolidatedTranscript) {
            this.consolidatedTranscript = consolidatedTranscript;
        }

        public List<String> getDegreeCertificate() {
            return degreeCertificate;
        }

        public void setDegreeCertificate(List<String> degreeCertificate) {
            this.degreeCertificate = degreeCertificate;
        }

        public List<String> getIeltsTofeflScoreReport() {
            return ieltsTofeflScoreReport;
        }

        public void setIeltsTofeflScoreReport(List<String> ieltsTofeflScoreReport) {
            this.ieltsTofeflScoreReport = ieltsTofeflScoreReport;
        }

        public List<String> getGreGmatScoreReport() {
            return greGmatScoreReport;
        }

        public void setGreGmatScoreReport(List<String> greGmatScoreReport) {
            this.greGmatScoreReport = greGmatScoreReport;
        }

        public List<String> getRecommendationsDoc() {
            return recommendationsDoc;
        }

        public void setRecommendationsDoc(List<String> recommendationsDoc) {
            this.recommendationsDoc = recommendationsDoc;
        }

        public List<String> getResume() {
            return resume;
        }

        public void setResume(List<String> resume) {
            this.resume = resume;
        }

        public List<String> getStatementOfPurpose() {
            return statementOfPurpose;
        }

        public void setStatementOfPurpose(List<String> statementOfPurpose) {
            this.statementOfPurpose = statementOfPurpose;
        }

        public List<String> getGradingScale() {
            return gradingScale;
        }

        public void setGradingScale(List<String> gradingScale) {
            this.gradingScale = gradingScale;
        }

        public List<String> getPassportCopy() {
            return passportCopy;
        }

        public void setPassportCopy(List<String> passportCopy) {
            this.passportCopy = passportCopy;
        }

        public List<String> getEmergencyContactDetails() {
            return emergencyContactDetails;
        }

        public void setEmergencyContactDetails(List<String> emergencyContactDetails) {
            this.emergencyContactDetails = emergencyContactDetails;
        }

        public String getCompletionStatus() {
            return completionStatus;
        }

        public void setCompletionStatus(String completionStatus) {
            this.completionStatus = completionStatus;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
        }

        /**
         * This is the string "status" inside Data, separate from the root's boolean status.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }


    public static class AcademicQualificationsForm
    {
        @SerializedName("institution_name")
        @Expose
        private String institutionName;

        @SerializedName("study_level")
        @Expose
        private String studyLevel;

        @SerializedName("board_university")
        @Expose
        private String boardUniversity;

        @SerializedName("country")
        @Expose
        private String country;

        public String getInstitutionName() {
            return institutionName;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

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

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * The accessors below refer to fields declared after the constructor. Java allows this,
         * and it has no effect on mapping.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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
         * Returns a Boolean that can be null. Only the constructor and setExpanded assign this
         * field, so an instance created any other way holds null here. Unboxing it directly, for
         * example `if (form.getExpanded())`, then throws NullPointerException.
         */
        public Boolean getExpanded() {
            return isExpanded;
        }

        public void setExpanded(Boolean expanded) {
            isExpanded = expanded;
        }

        /**
         * Snake_case accessors such as getGrading_scale keep the field names as they stand. The
         * JSON key comes from the annotation on the field, not from the accessor name.
         */
        public String getGrading_scale() {
            return grading_scale;
        }

        public void setGrading_scale(String grading_scale) {
            this.grading_scale = grading_scale;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * start_date_mobile and end_date_mobile are independent of startDate and endDate. The
         * constructor fills both pairs from separate arguments, and nothing here derives one pair
         * from the other, so callers must keep them consistent.
         */
        public String getStart_date_mobile() {
            return start_date_mobile;
        }

        public void setStart_date_mobile(String start_date_mobile) {
            this.start_date_mobile = start_date_mobile;
        }

        public String getEnd_date_mobile() {
            return end_date_mobile;
        }

        public void setEnd_date_mobile(String end_date_mobile) {
            this.end_date_mobile = end_date_mobile;
        }

        /**
         * Unlike isExpanded, the constructor sets this from its isFilled argument, so a caller
         * passing null stores null.
         */
        public Boolean getFilled() {
            return isFilled;
        }

        public void setFilled(Boolean filled) {
            isFilled = filled;
        }

        private Boolean isFilled = true;

        /**
         * Arguments are positional, and their order differs from the field order: score and
         * grading_scale come last, in that order. For example, ..., true, "8.2", "10") gives score
         * "8.2" and grading_scale "10". Swapping two adjacent String arguments still compiles, so
         * callers must follow this order. isExpanded is always set to false here, whatever the
         * other arguments are, so every record built this way starts collapsed.
         */
        public AcademicQualificationsForm(String institutionName, String studyLevel, String boardUniversity, String country, String state, String city, String degreeEarned, String majors, String percentageGpa, String languageInstruction, String startDate, String endDate, String start_date_mobile, String end_date_mobile, Boolean isFilled, String score, String grading_scale) {
            this.institutionName = institutionName;
            this.studyLevel = studyLevel;
            this.boardUniversity = boardUniversity;
            this.country = country;
            this.state = state;
            this.city = city;
            this.degreeEarned = degreeEarned;
            this.majors = majors;
            this.percentageGpa = percentageGpa;
            this.languageInstruction = languageInstruction;
            this.startDate = startDate;
            this.endDate = endDate;
            this.start_date_mobile = start_date_mobile;
            this.end_date_mobile = end_date_mobile;
            this.isFilled = isFilled;
            this.isExpanded = false;
            this.score = score;
            this.grading_scale = grading_scale;
        }

        /**
         * The mapped fields below are declared after the constructor and accessors. Gson maps them
         * by annotation regardless of where they appear.
         */
        @SerializedName("state")
        @Expose
        private String state;

        @SerializedName("city")
        @Expose
        private String city;

        @SerializedName("degree_earned")
        @Expose
        private String degreeEarned;

        @SerializedName("majors")
        @Expose
        private String majors;

        @SerializedName("percentage_gpa")
        @Expose
        private String percentageGpa;

        @SerializedName("language_instruction")
        @Expose
        private String languageInstruction;

        @SerializedName("start_date")
        @Expose
        private String startDate;

        @SerializedName("end_date")
        @Expose
        private String endDate;

        /**
         * The *_mobile keys are separate JSON entries, read and written independently of
         * "start_date" and "end_date".
         */
        @SerializedName("start_date_mobile")
        @Expose
        private String start_date_mobile;

        @SerializedName("end_date_mobile")
        @Expose
        private String end_date_mobile;

        @SerializedName("score")
        @Expose
        private String score;

        @SerializedName("grading_scale")
        @Expose
        private String grading_scale;

        /**
         * Not annotated and set only by the constructor and setExpanded, so it holds local view
         * state rather than a value tied to a JSON key of its own.
         */
        private Boolean isExpanded;

    }


    /**
     * Matches an object that wraps the record array under "data" and adds the section's
     * "is_completed" flag. It is static, like its element type, so it can be created without an
     * ApplicationDetails instance.
     */
    public static class AcademicQualificationsForm1
    {
        /**
         * Null when "data" is missing inside "academic_qualifications_form". Loops over it must
         * check for null first, because an absent array is not turned into an empty list.
         */
        @SerializedName("data")
        @Expose
        public ArrayList<ApplicationDetails.AcademicQualificationsForm>  academicQualificationsForm = null;

        @SerializedName("is_completed")
        @Expose
        private String is_completed;

        public String getIs_completed() {
            return is_completed;
        }

        public void setIs_completed(String is_completed) {
            this.is_completed = is_completed;
        }
    }


    /**
     * Nationality and passport details. The passport dates are raw strings, so any comparison of
     * issue date against expiry has to parse them first.
     */
    public class NationalityForm {

        @SerializedName("nationality")
        @Expose
        private String nationality;

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getIs_completed() {
            return is_completed;
        }

        public void setIs_completed(String is_completed) {
            this.is_completed = is_completed;
        }

        /**
         * Declared after its accessors, which makes no difference to Gson's mapping.
         */
        @SerializedName("is_completed")
        @Expose
        private String is_completed;

        @SerializedName("birth_country")
        @Expose
        private String birthCountry;
        @SerializedName("citizenship_country")
        @Expose
        private String citizenshipCountry;
        @SerializedName("passport_no")
        @Expose
        private String passportNo;
        @SerializedName("passport_issue_date")
        @Expose
        private String passportIssueDate;
        @SerializedName("passport_issue_country")
        @Expose
        private String passportIssueCountry;
        @SerializedName("passport_expiry")
        @Expose
        private String passportExpiry;
        @SerializedName("passport_birth_place")
        @Expose
        private String passportBirthPlace;

        public String getBirthCountry() {
            return birthCountry;
        }

        public void setBirthCountry(String birthCountry) {
            this.birthCountry = birthCountry;
        }

        public String getCitizenshipCountry() {
            return citizenshipCountry;
        }

        public void setCitizenshipCountry(String citizenshipCountry) {
            this.citizenshipCountry = citizenshipCountry;
        }

        public String getPassportNo() {
            return passportNo;
        }

        public void setPassportNo(String passportNo) {
            this.passportNo = passportNo;
        }

        public String getPassportIssueDate() {
            return passportIssueDate;
        }

        public void setPassportIssueDate(String passportIssueDate) {
            this.passportIssueDate = passportIssueDate;
        }

        public String getPassportIssueCountry() {
            return passportIssueCountry;
        }

        public void setPassportIssueCountry(String passportIssueCountry) {
            this.passportIssueCountry = passportIssueCountry;
        }

        public String getPassportExpiry() {
            return passportExpiry;
        }

        public void setPassportExpiry(String passportExpiry) {
            this.passportExpiry = passportExpiry;
        }

        public String getPassportBirthPlace() {
            return passportBirthPlace;
        }

        public void setPassportBirthPlace(String passportBirthPlace) {
            this.passportBirthPlace = passportBirthPlace;
        }

    }


    /**
     * Test information in which every score, date and register number is a String. Arithmetic
     * needs parsing, for example Integer.parseInt(getGre_verbal()), which throws
     * NumberFormatException on null, "" or text. The *_taken fields are strings too, so whether a
     * test was taken comes down to a text check.
     */
    public class TestDetailsForm {


        /**
         * Fields in this class are declared in scattered order between accessors. Each one maps
         * only through its own annotation.
         */
        @SerializedName("gre_awa")
        @Expose
        private String gre_awa;

        public String getGre_awa() {
            return gre_awa;
        }

        public void setGre_awa(String gre_awa) {
            this.gre_awa = gre_awa;
        }

        public String getGre_verbal() {
            return gre_verbal;
        }

        public void setGre_verbal(String gre_verbal) {
            this.gre_verbal = gre_verbal;
        }

        public String getGre_quantitative() {
            return gre_quantitative;
        }

        public void setGre_quantitative(String gre_quantitative) {
            this.gre_quantitative = gre_quantitative;
        }

        @SerializedName("gre_verbal")
        @Expose
        private String gre_verbal;

        @SerializedName("gre_quantitative")
        @Expose
        private String gre_quantitative;

        @SerializedName("is_completed")
        @Expose
        private String is_completed;

        /**
         * greGmatTaken and toeflTaken use camelCase Java names, while pte_taken keeps snake_case.
         * The JSON keys are all snake_case regardless.
         */
        @SerializedName("gre_gmat_taken")
        @Expose
        private String greGmatTaken;
        @SerializedName("toefl_taken")
        @Expose
        private String toeflTaken;
        @SerializedName("pte_taken")
        @Expose
        private String pte_taken;
        @SerializedName("gre_gmat_register_num")
        @Expose
        private String gre_gmat_register_num;

        public String getGre_gmat_doe() {
            return gre_gmat_doe;
        }

        public void setGre_gmat_doe(String gre_gmat_doe) {
            this.gre_gmat_doe = gre_gmat_doe;
        }

        public String getGre_gmat_register_num() {
            return gre_gmat_register_num;
        }

        public void setGre_gmat_register_num(String gre_gmat_register_num) {
            this.gre_gmat_register_num = gre_gmat_register_num;
        }

        public String getIs_completed() {
            return is_completed;
        }

        public void setIs_completed(String is_completed) {
            this.is_completed = is_completed;
        }

        public String getToefl_ielts_overall() {
            return toefl_ielts_overall;
        }

        public void setToefl_ielts_overall(String toefl_ielts_overall) {
            this.toefl_ielts_overall = toefl_ielts_overall;
        }

        public String getGre_gmat_overall() {
            return gre_gmat_overall;
        }

        public void setGre_gmat_overall(String gre_gmat_overall) {
            this.gre_gmat_overall = gre_gmat_overall;
        }

        public String getGre_ir() {
            return gre_ir;
        }

        public void setGre_ir(String gre_ir) {
            this.gre_ir = gre_ir;
        }

        public String getToefl_ielts_doe() {
            return toefl_ielts_doe;
        }

        public void setToefl_ielts_doe(String toefl_ielts_doe) {
            this.toefl_ielts_doe = toefl_ielts_doe;
        }

        public String getToefl_ielts_register_num() {
            return toefl_ielts_register_num;
        }

        public void setToefl_ielts_register_num(String toefl_ielts_register_num) {
            this.toefl_ielts_register_num = toefl_ielts_register_num;
        }

        @SerializedName("gre_gmat_doe")
        @Expose
        private String gre_gmat_doe;
        @SerializedName("gre_gmat_overall")
        @Expose
        private String gre_gmat_overall;
        @SerializedName("gre_ir")
        @Expose
        private String gre_ir;
        /**
         * "toefl_ielts" and "toefl_ielts_overall" are two different keys with separate fields and
         * accessors. Reading one tells nothing about the other.
         */
        @SerializedName("toefl_ielts")
        @Expose
        private String toefl_ielts;

        @SerializedName("toefl_ielts_doe")
        @Expose
        private String toefl_ielts_doe;
        @SerializedName("toefl_ielts_overall")
        @Expose
        private String toefl_ielts_overall;
        @SerializedName("toefl_ielts_register_num")
        @Expose
        private String toefl_ielts_register_num;
        /**
         * The four section scores below are stored apart from toefl_ielts_overall. Nothing here
         * checks that they agree with the overall value.
         */
        @SerializedName("toefl_reading")
        @Expose
        private String toefl_reading;

        @SerializedName("toefl_listening")
        @Expose
        private String toefl_listening;
        @SerializedName("toefl_speaking")
        @Expose
        private String toefl_speaking;
        @SerializedName("toefl_writing")
        @Expose
        private String toefl_writing;

        public String getToeflTaken() {
            return toeflTaken;
        }

        public void setToeflTaken(String toeflTaken) {
            this.toeflTaken = toeflTaken;
        }

        public String getPte_taken() {
            return pte_taken;
        }

        public void setPte_taken(String pte_taken) {
            this.pte_taken = pte_taken;
        }

        public String getPte_overall() {
            return pte_overall;
        }

        public void setPte_overall(String pte_overall) {
            this.pte_overall = pte_overall;
        }

        public String getToefl_ielts() {
            return toefl_ielts;
        }

        public void setToefl_ielts(String toefl_ielts) {
            this.toefl_ielts = toefl_ielts;
        }

        public String getPte_duo_register_num() {
            return pte_duo_register_num;
        }

        public void setPte_duo_register_num(String pte_duo_register_num) {
            this.pte_duo_register_num = pte_duo_register_num;
        }

        public String getPte_duo_doe() {
            return pte_duo_doe;
        }

        public void setPte_duo_doe(String pte_duo_doe) {
            this.pte_duo_doe = pte_duo_doe;
        }

        /**
         * pte_overall, pte_duo_register_num and pte_duo_doe follow the same pattern as the
         * gre_gmat_* and toefl_ielts_* groups: an overall score, a register number and a date, all
         * kept as strings.
         */
        @SerializedName("pte_overall")
        @Expose
        private String pte_overall;


        @SerializedName("pte_duo_register_num")
        @Expose
        private String pte_duo_register_num;


        @SerializedName("pte_duo_doe")
        @Expose
        private String pte_duo_doe;

        public String getToefl_speaking() {
            return toefl_speaking;
        }

        public void setToefl_speaking(String toefl_speaking) {
            this.toefl_speaking = toefl_speaking;
        }

        public String getToefl_listening() {
            return toefl_listening;
        }

        public void setToefl_listening(String toefl_listening) {
            this.toefl_listening = toefl_listening;
        }


        public String getToefl_writing() {
            return toefl_writing;
        }

        public void setToefl_writing(String toefl_writing) {
            this.toefl_writing = toefl_writing;
        }
        public String getToefl_reading() {
            return toefl_reading;
        }

        public void setToefl_reading(String toefl_reading) {
            this.toefl_reading = toefl_reading;
        }


        public String getGreGmatTaken() {
            return greGmatTaken;
        }

        public void setGreGmatTaken(String greGmatTaken) {
            this.greGmatTaken = greGmatTaken;
        }

    }


    /**
     * Personal details, mixing public fields, some read directly without accessors, with private
     * ones that have accessors. It is an inner class, so building one in code needs an enclosing
     * instance, as in details.new PersonalDetailsForm().
     */
    public class PersonalDetailsForm {


        /**
         * Public and also exposed through getIs_completed and setIs_completed, so it can be
         * changed either way.
         */
        @SerializedName("is_completed")
        @Expose
        public String is_completed;

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        /**
         * given_name is public with no accessor, and is separate from first_name and last_name.
         * The three are independent values, and no code here combines them into a full name.
         */
        @SerializedName("given_name")
        @Expose
        public String  given_name;
        @SerializedName("first_name")
        @Expose
        private String firstName;

        @SerializedName("last_name")
        @Expose
        private String lastName;


        /**
         * The alternate number and its country code (alter_country_code below) are kept apart from
         * mobile_no and phone_code. Each pair must be joined by the caller.
         */
        @SerializedName("alter_mobile_no")
        @Expose
        public String alter_mobile_no;
        @SerializedName("pre_title")
        @Expose
        public String pre_title;

        public String getAlter_mobile_no() {
            return alter_mobile_no;
        }

        public void setAlter_mobile_no(String alter_mobile_no) {
            this.alter_mobile_no = alter_mobile_no;
        }


        @SerializedName("alter_country_code")
        @Expose
        public String alter_country_code;


        public String getPre_title() {
            return pre_title;
        }

        public void setPre_title(String pre_title) {
            this.pre_title = pre_title;
        }

        public String getAlter_country_code() {
            return alter_country_code;
        }

        public void setAlter_country_code(String alter_country_code) {
            this.alter_country_code = alter_country_code;
        }
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobile_no")
        @Expose
        private String mobileNo;
        @SerializedName("phone_code")
        @Expose
        private String phoneCode;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("dob")
        @Expose
        private String dob;
        @SerializedName("marital_status")
        @Expose
        private String maritalStatus;

        public String getIs_completed() {
            return is_completed;
        }

        public void setIs_completed(String is_completed) {
            this.is_completed = is_completed;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getPhoneCode() {
            return phoneCode;
        }

        public void setPhoneCode(String phoneCode) {
            this.phoneCode = phoneCode;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getTelephoneNo() {
            return telephoneNo;
        }

        public void setTelephoneNo(String telephoneNo) {
            this.telephoneNo = telephoneNo;
        }

        public String getPostAddress() {
            return postAddress;
        }

        public void setPostAddress(String postAddress) {
            this.postAddress = postAddress;
        }

        public String getPostPincode() {
            return postPincode;
        }

        public void setPostPincode(String postPincode) {
            this.postPincode = postPincode;
        }

        public String getPost_country() {
            return post_country;
        }

        public void setPost_country(String post_country) {
            this.post_country = post_country;
        }
        public String getPermanent_country() {
            return permanent_country;
        }

        public void setPermanent_country(String permanent_country) {
            this.permanent_country = permanent_country;
        }
        public String getPermanent_state() {
            return permanent_state;
        }

        public void setPermanent_state(String permanent_state) {
            this.permanent_state = permanent_state;
        }

        public String getPermanent_city() {
            return permanent_city;
        }

        public void setPermanent_city(String permanent_city) {
            this.permanent_city = permanent_city;
        }

        public String getPost_state() {
            return post_state;
        }

        public void setPost_state(String post_state) {
            this.post_state = post_state;
        }

        public String getPost_city() {
            return post_city;
        }

        public void setPost_city(String post_city) {
            this.post_city = post_city;
        }

        public String getPermanentAddress() {
            return permanentAddress;
        }

        public void setPermanentAddress(String permanentAddress) {
            this.permanentAddress = permanentAddress;
        }

        public String getPermanent_pincode() {
            return permanent_pincode;
        }

        public void setPermanent_pincode(String permanent_pincode) {
            this.permanent_pincode = permanent_pincode;
        }


        public String getPermanent_address2() {
            return permanent_address2;
        }

        public void setPermanent_address2(String permanent_address2) {
            this.permanent_address2 = permanent_address2;
        }


        /**
         * Two address sets follow: post_* and permanent_*. They are filled and read independently,
         * and nothing copies one into the other. Only the permanent set has a second address line,
         * permanent_address2.
         */
        @SerializedName("telephone_no")
        @Expose
        private String telephoneNo;
        @SerializedName("post_address")
        @Expose
        private String postAddress;
        @SerializedName("post_pincode")
        @Expose
        private String postPincode;
        @SerializedName("post_state")
        @Expose
        public String post_state;
        @SerializedName("post_country")
        @Expose
        public String post_country;
        @SerializedName("post_city")
        @Expose
        public String post_city;

        /**
         * permanentAddress uses a camelCase Java name while the other permanent_* fields use
         * snake_case. Each maps through its own annotation.
         */
        @SerializedName("permanent_address")
        @Expose
        public String permanentAddress;
        @SerializedName("permanent_state")
        @Expose
        public String permanent_state;
        @SerializedName("permanent_city")
        @Expose
        public String permanent_city;
        @SerializedName("permanent_country")
        @Expose
        public String permanent_country;
        @SerializedName("permanent_pincode")
        @Expose
        public String permanent_pincode;

        @SerializedName("permanent_address2")
        @Expose
        public String permanent_address2;

        /**
         * Explicit no-argument constructor; because this is an inner class, it still takes an
         * implicit enclosing ApplicationDetails instance.
         */
        public PersonalDetailsForm() {
        }
    }

}
