package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Interest areas: all of them (getInterestArea) or the student's own (loadStudentInterestAreas).
 */
public class InterestAreaData {

    @SerializedName("data")
    @Expose
    private List<InterestAreaDataDetail> data;

    public List<InterestAreaDataDetail> getData() {
        return data;
    }

    public void setData(List<InterestAreaDataDetail> data) {
        this.data = data;
    }
}
