/*
 * Wraps the list of other admits together with two status strings, admitstat and adminadmitstat,
 * for Gson. Each element of admitsdet is a VisaMockInterviewOtherAdmitDetail parsed from the
 * matching JSON array.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisaMockInterviewOtherDetail {
    @Expose
    @SerializedName("admitstat")
    private String admitstat;

    /**
     * Null when the key is absent. The getter hands back this same list, so edits made through it
     * change this object.
     */
    @Expose
    @SerializedName("admitsdet")
    private List<VisaMockInterviewOtherAdmitDetail> admitsdet;

    @Expose
    @SerializedName("adminadmitstat")
    private String adminadmitstat;

    public String getAdmitstat() {
        return admitstat;
    }

    public void setAdmitstat(String admitstat) {
        this.admitstat = admitstat;
    }

    public String getAdminadmitstat() {
        return adminadmitstat;
    }

    public void setAdminadmitstat(String adminadmitstat) {
        this.adminadmitstat = adminadmitstat;
    }

    public List<VisaMockInterviewOtherAdmitDetail> getAdmitsdet() {
        return admitsdet;
    }

    public void setAdmitsdet(List<VisaMockInterviewOtherAdmitDetail> admitsdet) {
        this.admitsdet = admitsdet;
    }
}
