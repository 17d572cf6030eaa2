/*
 * Wraps a sign-up list reply: Gson maps the boolean status and the data array of id and name
 * entries, and the setters let code build or change the reply without parsing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * User types (and country lists) offered on sign-up.
 */
public class UserTypeData {

    /**
     * A Boolean object, so it is null when the key is missing, and unboxing it then throws.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("data")
    @Expose
    private List<UserTypeDetailData> data;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<UserTypeDetailData> getData() {
        return data;
    }

    public void setData(List<UserTypeDetailData> data) {
        this.data = data;
    }
}
