/*
 * Gson maps a search reply into a text status and a list of QualifiactionDataDetail entries, each
 * carrying only a name.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Qualifications matching a search.
 */
public class QualificationMSGData {
    /**
     * Kept as a String, unlike the Boolean status in QualificationData, so callers compare it as
     * text.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<QualifiactionDataDetail> data;

    public String getStatus() {
        return status;
    }

    public List<QualifiactionDataDetail> getData() {
        return data;
    }
}
