/*
 * Holds the "srjr1", "srjr2" and "overall" strings that appear under "finalgparange" in
 * GPAUserDegreeDetail; GPADegreeScore binds the same keys.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GPAUserDegreeFinalGPARangeDetail {
    /**
     * Unlike the fields of GPADegreeScore, these start null, so a missing key reads back as null,
     * and Gson with default settings leaves it out when serializing.
     */
    @SerializedName("srjr1")
    @Expose
    private String srjr1;

    @SerializedName("srjr2")
    @Expose
    private String srjr2;

    @SerializedName("overall")
    @Expose
    private String overall;

    public String getOverall() {
        return overall;
    }

    public void setOverall(String overall) {
        this.overall = overall;
    }

    public String getSrjr1() {
        return srjr1;
    }

    public void setSrjr1(String srjr1) {
        this.srjr1 = srjr1;
    }

    public String getSrjr2() {
        return srjr2;
    }

    public void setSrjr2(String srjr2) {
        this.srjr2 = srjr2;
    }
}
