/*
 * Holds four JSON arrays of strings, and Gson binds each one to the key named in its
 * @SerializedName, from "Quant" to "IR". The class only stores and returns these lists and never
 * reads their contents.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GMATSCORE {

    /**
     * Starts null, so a response without this key makes the getter return null rather than an
     * empty list, and callers must check before iterating; the other three lists behave the same
     * way.
     */
    @SerializedName("Quant")
    @Expose
    private List<String> quant = null;
    @SerializedName("Verbal")
    @Expose
    private List<String> verbal = null;
    @SerializedName("AWA")
    @Expose
    private List<String> aWA = null;
    @SerializedName("IR")
    @Expose
    private List<String> iR = null;

    public List<String> getQuant() {
        return quant;
    }

    public void setQuant(List<String> quant) {
        this.quant = quant;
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

    public List<String> getIR() {
        return iR;
    }

    public void setIR(List<String> iR) {
        this.iR = iR;
    }

}
