package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Salary answer for a course and specialization: the job positions under "data" and how many
 * salaries to show per position under "count".
 */
public class CareerSalaryData {
    @SerializedName("data")
    @Expose
    private List<CareerSalaryDataDetail> data;

    @SerializedName("count")
    @Expose
    private Integer count;

    public List<CareerSalaryDataDetail> getData() {
        return data;
    }

    public Integer getCount() {
        return count;
    }
}
