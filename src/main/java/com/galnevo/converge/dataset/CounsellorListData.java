/*
 * Wraps a Gson response that carries two lists of Counseller entries, one under the key counseller
 * and one under qc. Both lists stay null until parsed or set, so callers must check for null
 * before iterating.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CounsellorListData {

    @SerializedName("counseller")
    @Expose
    private List<Counseller> counseller = null;
    @SerializedName("qc")
    @Expose
    private List<Counseller> qc = null;

    public List<Counseller> getCounseller() {
        return counseller;
    }

    public void setCounseller(List<Counseller> counseller) {
        this.counseller = counseller;
    }

    public List<Counseller> getQc() {
        return qc;
    }

    public void setQc(List<Counseller> qc) {
        this.qc = qc;
    }


}
