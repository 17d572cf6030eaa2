/*
 * Mutable Gson target holding one profile. Every field is a String filled from the JSON key named
 * in its annotation, and each has a plain getter and a setter that stores the value unchanged.
 * Numbers, dates, yes/no flags and counts all stay as text, so callers parse them where they need
 * a type. A key the JSON omits leaves its field null. Nothing here fills defaults, trims,
 * validates or derives one field from another, so the getters return exactly what the server sent
 * or what a setter last stored.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile fields: personal details, contact, study plans, alert preferences and social handles.
 */
public class ProfileDataDetail {

    /**
     * First, middle and last name come as three keys; nothing here joins them or treats a missing
     * middle name specially.
     */
    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("middle_name")
    @Expose
    private String middleName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * Stored as sent; no format check is made on parse or in setEmail.
     */
    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Kept apart from the dialling code in phone_code; neither field includes the other here.
     */
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;

    @SerializedName("phone_code")
    @Expose
    private String phone_code;

    /**
     * A verification flag kept as text rather than boolean; callers compare the string value the
     * server sends.
     */
    @SerializedName("mobile_verified")
    @Expose
    private String mobileVerified;

    /**
     * Date of birth as raw text; no date parsing or format check happens in this class.
     */
    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * The two address lines come under separate keys and are never merged here.
     */
    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("address2")
    @Expose
    private String address2;

    /**
     * Postal code as text, which keeps a leading zero that an integer field would drop: "01234"
     * stays "01234".
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;

    /**
     * Country, state and city are independent strings; nothing here checks that they agree with
     * each other.
     */
    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * Parent contact details mirror the student's own: an email, a number and a separate dialling
     * code under parent_phone_code.
     */
    @SerializedName("parent_email")
    @Expose
    private String parentEmail;

    @SerializedName("parent_mobile_no")
    @Expose
    private String parentMobileNo;

    @SerializedName("parent_phone_code")
    @Expose
    private String parent_phone_code;

    /**
     * Work experience as text; a value like "2" must be parsed before numeric use, and null means
     * the key was absent.
     */
    @SerializedName("work_exp")
    @Expose
    private String workExp;

    @SerializedName("field_of_study")
    @Expose
    private String fieldOfStudy;

    /**
     * Kept as text; parse it before comparing years numerically.
     */
    @SerializedName("application_year")
    @Expose
    private String applicationYear;

    @SerializedName("intake")
    @Expose
    private String intake;

    @SerializedName("highest_education")
    @Expose
    private String highest_education;

    @SerializedName("preferred_course")
    @Expose
    private String preferred_course;

    @SerializedName("preferred_country")
    @Expose
    private String preferred_country;

    /**
     * Flag kept as text, not boolean; null means the server omitted the key, which is not the same
     * as an explicit negative value.
     */
    @SerializedName("planning_to_take_loan")
    @Expose
    private String planningToTakeLoan;

    @SerializedName("course_selected")
    @Expose
    private String courseSelected;

    /**
     * Enrolment flag as text; compare the exact string rather than assuming a boolean.
     */
    @SerializedName("is_enrolled")
    @Expose
    private String isEnrolled;

    /**
     * Registration date as raw text, not parsed into a date type.
     */
    @SerializedName("registered_date")
    @Expose
    private String registeredDate;

    /**
     * Two picture keys, profile_pic and profile_picture, map to separate fields. Neither getter
     * falls back to the other, so a reader that wants either one must check both.
     */
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    /**
     * Designation is plain text and is null when the key is absent.
     */
    @SerializedName("designation")
    @Expose
    private String designation;

    /**
     * Free text stored as sent, with no length limit enforced here.
     */
    @SerializedName("aboutme")
    @Expose
    private String aboutme;

    /**
     * Ratings and followers are text, so values like "4.5" or "120" must be parsed before
     * arithmetic; a missing key gives null, not zero.
     */
    @SerializedName("ratings")
    @Expose
    private String ratings;

    @SerializedName("followers")
    @Expose
    private String followers;

    /**
     * The three alert flags keep the JSON's camelCase keys and are text; each is read and set on
     * its own.
     */
    @SerializedName("emailNotify")
    @Expose
    private String emailNotify;

    @SerializedName("smsNotify")
    @Expose
    private String smsNotify;

    @SerializedName("whatsappNotify")
    @Expose
    private String whatsappNotify;

    /**
     * Social handles are plain strings with no URL or handle validation; each setter stores
     * whatever it receives.
     */
    @SerializedName("googlePlus")
    @Expose
    private String googlePlus;

    /**
     * skypeId must match the JSON key exactly, so a reply using any other spelling leaves this
     * field null.
     */
    @SerializedName("skypeId")
    @Expose
    private String skypeId;

    @SerializedName("facebook")
    @Expose
    private String facebook;

    @SerializedName("linkedIn")
    @Expose
    private String linkedIn;

    @SerializedName("twitter")
    @Expose
    private String twitter;

    @SerializedName("instagram")
    @Expose
    private String instagram;

    public String getFirstName() {
        return firstName;
    }

    /**
     * Setters replace the field outright, null included, and the change is visible to every holder
     * of this same object.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    /**
     * The getter keeps the snake_case Java name, but the annotation fixes the JSON key, so
     * renaming the field or method does not change parsing.
     */
    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public String getMobileVerified() {
        return mobileVerified;
    }

    public void setMobileVerified(String mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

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

    public String getParentEmail() {
        return parentEmail;
    }

    public void setParentEmail(String parentEmail) {
        this.parentEmail = parentEmail;
    }

    public String getParentMobileNo() {
        return parentMobileNo;
    }

    public void setParentMobileNo(String parentMobileNo) {
        this.parentMobileNo = parentMobileNo;
    }

    public String getParent_phone_code() {
        return parent_phone_code;
    }

    public void setParent_phone_code(String parent_phone_code) {
        this.parent_phone_code = parent_phone_code;
    }

    public String getWorkExp() {
        return workExp;
    }

    public void setWorkExp(String workExp) {
        this.workExp = workExp;
    }

    public String getFieldOfStudy() {
        return fieldOfStudy;
    }

    public void setFieldOfStudy(String fieldOfStudy) {
        this.fieldOfStudy = fieldOfStudy;
    }

    public String getApplicationYear() {
        return applicationYear;
    }

    public void setApplicationYear(String applicationYear) {
        this.applicationYear = applicationYear;
    }

    public String getIntake() {
        return intake;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    public String getHighest_education() {
        return highest_education;
    }

    public void setHighest_education(String highest_education) {
        this.highest_education = highest_education;
    }

    public String getPreferred_course() {
        return preferred_course;
    }

    public void setPreferred_course(String preferred_course) {
        this.preferred_course = preferred_course;
    }

    public String getPreferred_country() {
        return preferred_country;
    }

    public void setPreferred_country(String preferred_country) {
        this.preferred_country = preferred_country;
    }

    public String getPlanningToTakeLoan() {
        return planningToTakeLoan;
    }

    public void setPlanningToTakeLoan(String planningToTakeLoan) {
        this.planningToTakeLoan = planningToTakeLoan;
    }

    public String getCourseSelected() {
        return courseSelected;
    }

    public void setCourseSelected(String courseSelected) {
        this.courseSelected = courseSelected;
    }

    /**
     * Returns the text flag unchanged; a check written as "1".equals(getIsEnrolled()) avoids a
     * null pointer when the key was missing.
     */
    public String getIsEnrolled() {
        return isEnrolled;
    }

    public void setIsEnrolled(String isEnrolled) {
        this.isEnrolled = isEnrolled;
    }

    public String getRegisteredDate() {
        return registeredDate;
    }

    public void setRegisteredDate(String registeredDate) {
        this.registeredDate = registeredDate;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getAboutme() {
        return aboutme;
    }

    public void setAboutme(String aboutme) {
        this.aboutme = aboutme;
    }

    public String getRatings() {
        return ratings;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public String getFollowers() {
        return followers;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public String getEmailNotify() {
        return emailNotify;
    }

    public void setEmailNotify(String emailNotify) {
        this.emailNotify = emailNotify;
    }

    public String getSmsNotify() {
        return smsNotify;
    }

    public void setSmsNotify(String smsNotify) {
        this.smsNotify = smsNotify;
    }

    public String getWhatsappNotify() {
        return whatsappNotify;
    }

    public void setWhatsappNotify(String whatsappNotify) {
        this.whatsappNotify = whatsappNotify;
    }

    public String getGooglePlus() {
        return googlePlus;
    }

    public void setGooglePlus(String googlePlus) {
        this.googlePlus = googlePlus;
    }

    public String getSkypeId() {
        return skypeId;
    }

    public void setSkypeId(String skypeId) {
        this.skypeId = skypeId;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public void setLinkedIn(String linkedIn) {
        this.linkedIn = linkedIn;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    /**
     * Like every other setter here, it stores the argument as given, with no trimming.
     */
    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }
}
