/*
 * Gson fills one list of SOPCustomisationDataDetail entries from the reply's "data" array; the
 * list is null if the key is missing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of loadSOPCustomization: the student's customisations.
 */
public class SOPCustomisationData {

    @SerializedName("data")
    @Expose
    private List<SOPCustomisationDataDetail> data;

    public List<SOPCustomisationDataDetail> getData() {
        return data;
    }
}
