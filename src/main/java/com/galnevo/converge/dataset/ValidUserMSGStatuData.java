/*
 * Gson maps the reply in three levels: the top-level status and message, a Data object with the
 * account's profile and flags, and a Modules wrapper whose own modules key holds the
 * DashboardModule list. Reaching the dashboard list therefore takes
 * getData().getModules().getModules(), and any level is null when its JSON key is missing. Every
 * flag and count inside Data is a String, so callers compare or parse text.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the code check and of sign-in: status "true" with the account in data (profile, verified flags
 * and the dashboard modules), otherwise the verified flags so far and a message.
 */
public class ValidUserMSGStatuData {

    /**
     * Text, not a Boolean: test it with a string comparison.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no data object, which a caller must check before reading the
     * account.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The account record; it is a static nested class so Gson can create it without an outer
     * instance, and keys the reply lacks stay null.
     */
    public static class Data {

        @SerializedName("id")
        @Expose
        private String id;

        /**
         * Arrives as its own key next to first_name and last_name; nothing here joins those two to
         * form it.
         */
        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("first_name")
        @Expose
        private String firstName;

        @SerializedName("last_name")
        @Expose
        private String lastName;

        @SerializedName("email")
        @Expose
        private String email;

        /**
         * Kept apart from phone_code; the two are separate keys and are not combined here.
         */
        @SerializedName("mobile_no")
        @Expose
        private String mobile_no;

        @SerializedName("profile_image")
        @Expose
        private String profileImage;

        @SerializedName("intake")
        @Expose
        private String intake;

        @SerializedName("branch")
        @Expose
        private String branch;

        @SerializedName("branch_name")
        @Expose
        private String branchName;

        @SerializedName("payment_status")
        @Expose
        private String paymentStatus;

        @SerializedName("course")
        @Expose
        private String course;

        /**
         * A count sent as text: "3" gives 3 through Integer.parseInt, but a missing key leaves
         * null, which parseInt rejects with NumberFormatException.
         */
        @SerializedName("notifications_count")
        @Expose
        private String notifications_count;

        @SerializedName("discourse_username")
        @Expose
        private String discourse_username;

        @SerializedName("country")
        @Expose
        private String country;

        @SerializedName("state")
        @Expose
        private String state;

        @SerializedName("city")
        @Expose
        private String city;

        @SerializedName("user_group")
        @Expose
        private String user_group;

        @SerializedName("phone_code")
        @Expose
        private String phone_code;

        /**
         * The verified flags are text, like every other flag in Data, and are not turned into
         * booleans.
         */
        @SerializedName("mobile_verified")
        @Expose
        private String mobile_verified;

        @SerializedName("email_verified")
        @Expose
        private String email_verified;

        /**
         * Not the list itself but a Modules wrapper, matching nested JSON such as
         * {"modules":{"modules":[...]}}.
         */
        @SerializedName("modules")
        @Expose
        private Modules modules;

        /**
         * Role flags and interest_filled are read as text; compare them as strings.
         */
        @SerializedName("is_admin")
        @Expose
        private String is_admin;

        @SerializedName("is_qc")
        @Expose
        private String is_qc;

        @SerializedName("interest_filled")
        @Expose
        private String interest_filled;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getIntake() {
            return intake;
        }

        public String getBranch() {
            return branch;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getCourse() {
            return course;
        }

        public String getNotifications_count() {
            return notifications_count;
        }

        public String getDiscourse_username() {
            return discourse_username;
        }

        public String getCountry() {
            return country;
        }

        public String getState() {
            return state;
        }

        public String getCity() {
            return city;
        }

        public String getUser_group() {
            return user_group;
        }

        public String getPhone_code() {
            return phone_code;
        }

        public String getMobile_verified() {
            return mobile_verified;
        }

        public String getEmail_verified() {
            return email_verified;
        }

        public String getIs_admin() {
            return is_admin;
        }

        public String getIs_qc() {
            return is_qc;
        }

        public String getInterest_filled() {
            return interest_filled;
        }

        public Modules getModules() {
            return modules;
        }
    }

    /**
     * Wrapper for the nested modules object; static for the same reason as Data.
     */
    public static class Modules {

        @SerializedName("modules")
        @Expose
        private List<DashboardModule> modules;

        /**
         * Null if the inner modules key is missing, empty if it holds an empty array.
         */
        public List<DashboardModule> getModules() {
            return modules;
        }
    }
}
