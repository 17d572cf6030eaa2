/*
 * Holds a parsed response with a Boolean status flag and three lists read from the "gre", "acads"
 * and "toefl" keys, all sharing the GraphDataGre element type; Gson maps each key to its field
 * through @SerializedName, and the accessors pass the same list references in and out.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GraphData {

    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * Like acads and toefl below, this list stays null, not empty, when its key is absent, so
     * callers must check for null before iterating.
     */
    @SerializedName("gre")
    @Expose
    private List<GraphDataGre> gre = null;

    @SerializedName("acads")
    @Expose
    private List<GraphDataGre> acads = null;

    @SerializedName("toefl")
    @Expose
    private List<GraphDataGre> toefl = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<GraphDataGre> getGre() {
        return gre;
    }

    public void setGre(List<GraphDataGre> gre) {
        this.gre = gre;
    }

    public List<GraphDataGre> getAcads() {
        return acads;
    }

    public void setAcads(List<GraphDataGre> acads) {
        this.acads = acads;
    }

    public List<GraphDataGre> getToefl() {
        return toefl;
    }

    public void setToefl(List<GraphDataGre> toefl) {
        this.toefl = toefl;
    }

}
