/*
 * Maps the same JSON keys as TaskgridModulesData: integer counters, a qc_available string, and
 * three lists of Qc entries, all decoded by Gson. It has no local open flag, and its lists are
 * private, so they are reachable only through the getters and setters. Counters with an
 * initializer read as 0 when their key is missing, but cs_new and cs_count stay null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Type {

    /**
     * Has no default, so it is null whenever the JSON omits cs_new.
     */
    @SerializedName("cs_new")
    @Expose
    private Integer cs_new;
    @SerializedName("cs_count")
    @Expose
    private Integer cs_count;
    /**
     * Initialized to 0, so an absent key reads as zero. An explicit JSON null still overwrites it
     * with null.
     */
    @SerializedName("cqc_new")
    @Expose
    private Integer cqc_new = 0;
    @SerializedName("cqc_count")
    @Expose
    private Integer cqc_count = 0;
    @SerializedName("qc_new")
    @Expose
    private Integer qc_new = 0;
    @SerializedName("qc_count")
    @Expose
    private Integer qc_count = 0;
    @SerializedName("cs")
    @Expose
    private Integer cs = 0;
    @SerializedName("cqc")
    @Expose
    private Integer cqc = 0;
    @SerializedName("qccount")
    @Expose
    private Integer qccount = 0;
    @SerializedName("new")
    @Expose
    private Integer _new = 0;
    @SerializedName("qcnew")
    @Expose
    private Integer qcnew = 0;
    @SerializedName("ud")
    @Expose
    private Integer ud = 0;
    /**
     * The only non-numeric scalar here. Any value Gson reads, including a number, is stored as its
     * text.
     */
    @SerializedName("qc_available")
    @Expose
    private String qcAvailable;
    /**
     * Starts as null, so a response without counsellor_student gives null from the getter, not an
     * empty list.
     */
    @SerializedName("counsellor_student")
    @Expose
    private List<Qc> counsellorStudent = null;
    @SerializedName("counsellor_qc")
    @Expose
    private List<Qc> counsellorQc = null;
    @SerializedName("qc")
    @Expose
    private List<Qc> qc = null;

    /**
     * Returns the stored list reference directly, so a caller that modifies it changes this
     * object's contents too.
     */
    public List<Qc> getCounsellorStudent() {
        return counsellorStudent;
    }

    public void setCounsellorStudent(List<Qc> counsellorStudent) {
        this.counsellorStudent = counsellorStudent;
    }

    public List<Qc> getCounsellorQc() {
        return counsellorQc;
    }

    public void setCounsellorQc(List<Qc> counsellorQc) {
        this.counsellorQc = counsellorQc;
    }

    public List<Qc> getQc() {
        return qc;
    }

    public void setQc(List<Qc> qc) {
        this.qc = qc;
    }

    /**
     * Can return null, so assigning the result to an int throws NullPointerException when the key
     * was missing.
     */
    public Integer getCs_new() {
        return cs_new;
    }

    public void setCs_new(Integer cs_new) {
        this.cs_new = cs_new;
    }

    public Integer getCs_count() {
        return cs_count;
    }

    public void setCs_count(Integer cs_count) {
        this.cs_count = cs_count;
    }

    public Integer getCqc_new() {
        return cqc_new;
    }

    public void setCqc_new(Integer cqc_new) {
        this.cqc_new = cqc_new;
    }

    public Integer getCqc_count() {
        return cqc_count;
    }

    public void setCqc_count(Integer cqc_count) {
        this.cqc_count = cqc_count;
    }

    public Integer getQc_new() {
        return qc_new;
    }

    public void setQc_new(Integer qc_new) {
        this.qc_new = qc_new;
    }

    public Integer getQc_count() {
        return qc_count;
    }

    public void setQc_count(Integer qc_count) {
        this.qc_count = qc_count;
    }

    public Integer getCs() {
        return cs;
    }

    public void setCs(Integer cs) {
        this.cs = cs;
    }

    public Integer getCqc() {
        return cqc;
    }

    public void setCqc(Integer cqc) {
        this.cqc = cqc;
    }

    /**
     * Returns the value read from the JSON key "new", or 0 if that key was absent.
     */
    public Integer get_new() {
        return _new;
    }

    public void set_new(Integer _new) {
        this._new = _new;
    }

    public Integer getQcnew() {
        return qcnew;
    }

    public void setQcnew(Integer qcnew) {
        this.qcnew = qcnew;
    }

    public Integer getUd() {
        return ud;
    }

    public void setUd(Integer ud) {
        this.ud = ud;
    }

    public Integer getQccount() {
        return qccount;
    }

    public void setQccount(Integer qccount) {
        this.qccount = qccount;
    }

    public String getQcAvailable() {
        return qcAvailable;
    }

    public void setQcAvailable(String qcAvailable) {
        this.qcAvailable = qcAvailable;
    }
}
