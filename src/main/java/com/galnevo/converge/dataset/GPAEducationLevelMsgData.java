/*
 * Same reply shape as the degree list: a status string plus a data list, here of
 * GPAEducationLevelDataDetail. Gson leaves the list null when data is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Education levels a student has GPA entries for.
 */
public class GPAEducationLevelMsgData {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<GPAEducationLevelDataDetail> data;

    public String getStatus() {
        return status;
    }

    public List<GPAEducationLevelDataDetail> getData() {
        return data;
    }
}
