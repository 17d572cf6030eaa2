/*
 * Unlike the list replies, data here is one GPAUserDegreeDetail object rather than a list; Gson
 * fills it and status from keys of those names.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The saved GPA entry of one degree.
 */
public class GPAUserDegreeMsgData {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private GPAUserDegreeDetail data;

    public String getStatus() {
        return status;
    }

    public GPAUserDegreeDetail getData() {
        return data;
    }
}
