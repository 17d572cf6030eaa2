/*
 * Holds the sign-up reply that Gson fills from JSON. Unlike most reply classes here, every field
 * also has a setter, so the object can be built or changed in code as well as parsed.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-up reply: status "1" with the new user's id in data, its user group and email; otherwise a message.
 */
public class SignUpData {

    /**
     * Status is text, so the success check compares strings rather than numbers.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The data value is a single string, not an object, so the new id arrives as text.
     */
    @SerializedName("data")
    @Expose
    private String data;

    /**
     * The field and its accessors keep the snake_case JSON spelling user_group.
     */
    @SerializedName("user_group")
    @Expose
    private String user_group;

    /**
     * The field name matches the one-word JSON key emailaddress exactly.
     */
    @SerializedName("emailaddress")
    @Expose
    private String emailaddress;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUser_group() {
        return user_group;
    }

    public void setUser_group(String user_group) {
        this.user_group = user_group;
    }

    public String getEmailaddress() {
        return emailaddress;
    }

    public void setEmailaddress(String emailaddress) {
        this.emailaddress = emailaddress;
    }
}
