package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Test score rows of the profile, one list per test (GRE, GMAT, TOEFL, IELTS, PTE, Duolingo).
 */
public class TestData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<TestDataDetail> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<TestDataDetail> getData() {
        return data;
    }

    public void setData(List<TestDataDetail> data) {
        this.data = data;
    }
}
