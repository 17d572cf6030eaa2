package com.galnevo.converge.activity.LoanModule.PersonalDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the relationship names a co-applicant can have to the student.
 */
public class GetRelationShip_Model {
    @Expose
    @SerializedName("data")
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
