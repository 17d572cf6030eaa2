/*
 * Gson-mapped task grid listing with two lists of PendingWithMe entries, one under pending_with_me
 * and one under cs_all, plus five count fields kept as Strings. Only getter/setter pairs follow
 * and the class computes nothing, so the counts are whatever the JSON sends and are not tied to
 * the list sizes.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskGridListingAllData {

    @SerializedName("pending_with_me")
    @Expose
    private List<PendingWithMe> pendingwithme = null;
    /**
     * Shares its element type with the pending list, so entries in both lists are parsed by the
     * same PendingWithMe mapping.
     */
    @SerializedName("cs_all")
    @Expose
    private List<PendingWithMe> csAll = null;
    /**
     * The counts are Strings, so as text "10".compareTo("9") is negative and "10" sorts first; use
     * Integer.parseInt before comparing or doing arithmetic.
     */
    @SerializedName("pw_count")
    @Expose
    private String pwCount;
    @SerializedName("comp_count")
    @Expose
    private String comp_count;
    @SerializedName("pwc_count")
    @Expose
    private String pwc_count;
    public String getQc_count() {
        return qc_count;
    }

    public void setQc_count(String qc_count) {
        this.qc_count = qc_count;
    }

    @SerializedName("qc_count")
    @Expose
    private String qc_count;
    public String getPws_count() {
        return pws_count;
    }

    public void setPws_count(String pws_count) {
        this.pws_count = pws_count;
    }

    @SerializedName("pws_count")
    @Expose
    private String pws_count;

    public String getPwc_count() {
        return pwc_count;
    }

    public void setPwc_count(String pwc_count) {
        this.pwc_count = pwc_count;
    }

    public String getComp_count() {
        return comp_count;
    }

    public void setComp_count(String comp_count) {
        this.comp_count = comp_count;
    }

    public List<PendingWithMe> getCsAll() {
        return csAll;
    }

    public void setCsAll(List<PendingWithMe> csAll) {
        this.csAll = csAll;
    }

    public List<PendingWithMe> getPendingwithme() {
        return pendingwithme;
    }

    public void setPendingwithme(List<PendingWithMe> pendingwithme) {
        this.pendingwithme = pendingwithme;
    }

    public String getPwCount() {
        return pwCount;
    }

    public void setPwCount(String pwCount) {
        this.pwCount = pwCount;
    }
}
