/*
 * Gson fills the status text and the institution list. A reply without data leaves getData() null
 * rather than an empty list, so check before looping.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Institutions matching a search.
 */
public class InstitutionMSGData {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<InstituitionDataDetail> data;

    public String getStatus() {
        return status;
    }

    public List<InstituitionDataDetail> getData() {
        return data;
    }
}
