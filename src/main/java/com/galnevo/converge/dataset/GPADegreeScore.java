/*
 * Holds the three strings under "srjr1", "srjr2" and "overall"; GPAUserDegreeFinalGPARangeDetail
 * binds the same three keys.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GPADegreeScore {
    /**
     * Each field starts as an empty string, so a missing key reads back as "" instead of null, and
     * Gson writes the key out even when no value was set.
     */
    @SerializedName("srjr1")
    @Expose
    private String srjr1 = "";

    @SerializedName("srjr2")
    @Expose
    private String srjr2 = "";

    @SerializedName("overall")
    @Expose
    private String overall = "";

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

    public String getOverall() {
        return overall;
    }

    public void setOverall(String overall) {
        this.overall = overall;
    }
}
