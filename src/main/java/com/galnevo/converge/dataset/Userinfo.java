/*
 * Holds a sender's profile as Gson reads it from a chat reply, and Realm stores it with the
 * message because it is a RealmObject. Every field is a String, including flags such as is_mentor
 * and payment_status, so readers get text, not booleans, and any key the reply lacks leaves its
 * field null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/** The profile of a chat message's sender, stored in Realm with the message. */
public class Userinfo extends RealmObject {

    /**
     * branch and branch_name come as separate JSON keys and are kept side by side; neither is
     * derived from the other here.
     */
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("branch_name")
    @Expose
    private String branchName;
    @SerializedName("course")
    @Expose
    private String course;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("intake")
    @Expose
    private String intake;
    /**
     * A flag kept as raw text; compare it as a string, since nothing here converts it.
     */
    @SerializedName("is_mentor")
    @Expose
    private String is_mentor;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    /**
     * Stored as given in the reply; nothing here checks or builds the value.
     */
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;
    /**
     * Kept as text under the same underscored name as its JSON key.
     */
    @SerializedName("user_group")
    @Expose
    private String user_group;

    public String getBranch() {
        return branch;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCourse() {
        return course;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getIntake() {
        return intake;
    }

    public String getIs_mentor() {
        return is_mentor;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getUser_group() {
        return user_group;
    }
}
