/*
 * Gson reads the data object into a single Univeristydata; getData() returns null if the reply
 * lacks that key.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getUniversityDetail: the university detail.
 */
public class UniversityInfo {

    @SerializedName("data")
    @Expose
    private Univeristydata data;

    public Univeristydata getData() {
        return data;
    }
}
