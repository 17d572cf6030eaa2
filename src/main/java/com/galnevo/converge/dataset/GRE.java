/*
 * Holds three JSON string arrays under "Quantitative", "Verbal" and "AWA". It shares the "Verbal"
 * and "AWA" keys with GMATSCORE but uses "Quantitative" where that class uses "Quant", so the two
 * cannot read each other's JSON for that list.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GRE {

    /**
     * Each list starts null, so a missing key makes its getter return null rather than an empty
     * list.
     */
    @SerializedName("Quantitative")
    @Expose
    private List<String> quantitative = null;
    @SerializedName("Verbal")
    @Expose
    private List<String> verbal = null;
    @SerializedName("AWA")
    @Expose
    private List<String> aWA = null;

    public List<String> getQuantitative() {
        return quantitative;
    }

    public void setQuantitative(List<String> quantitative) {
        this.quantitative = quantitative;
    }

    public List<String> getVerbal() {
        return verbal;
    }

    public void setVerbal(List<String> verbal) {
        this.verbal = verbal;
    }

    public List<String> getAWA() {
        return aWA;
    }

    public void setAWA(List<String> aWA) {
        this.aWA = aWA;
    }
}
