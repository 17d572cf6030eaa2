/*
 * Gson fills the list from the key data. A reply without it leaves getData() returning null, not
 * an empty list.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of loadInterviews: the student's university interviews.
 */
public class InterviewsData {

    @SerializedName("data")
    @Expose
    private List<InterviewsDataDetail> data;

    public List<InterviewsDataDetail> getData() {
        return data;
    }
}
