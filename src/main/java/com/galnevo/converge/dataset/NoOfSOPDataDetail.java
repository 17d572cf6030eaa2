/*
 * Wraps the JSON key no_of_sop as a string; a count such as "3" must be parsed before any
 * arithmetic.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoOfSOPDataDetail {
    @SerializedName("no_of_sop")
    @Expose
    private String noOfSop;

    public String getNoOfSop() {
        return noOfSop;
    }

    public void setNoOfSop(String noOfSop) {
        this.noOfSop = noOfSop;
    }

}
