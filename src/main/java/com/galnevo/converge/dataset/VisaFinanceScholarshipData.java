/*
 * Pairs a scholarship name with its amount for Gson. Both are strings, the amount is neither
 * parsed nor checked here, and a missing key leaves its field null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaFinanceScholarshipData {
    @Expose
    @SerializedName("scholarshipname")
    private String scholarshipname;
    @Expose
    @SerializedName("scholarshipamt")
    private String scholarshipamt;

    public String getScholarshipname() {
        return scholarshipname;
    }

    public void setScholarshipname(String scholarshipname) {
        this.scholarshipname = scholarshipname;
    }

    public String getScholarshipamt() {
        return scholarshipamt;
    }

    public void setScholarshipamt(String scholarshipamt) {
        this.scholarshipamt = scholarshipamt;
    }
}
