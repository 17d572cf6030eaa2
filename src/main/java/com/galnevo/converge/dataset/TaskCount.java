/*
 * Gson-mapped set of task tallies (pwc, pws and completed) plus a colorcode string, each behind a
 * getter/setter pair.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskCount {

    /**
     * The counts are boxed Integers, so a missing key yields null rather than 0. Unboxing such a
     * value into an int throws NullPointerException.
     */
    @SerializedName("pwc")
    @Expose
    private Integer pwc;
    @SerializedName("colorcode")
    @Expose
    private String colorcode;
    @SerializedName("pws")
    @Expose
    private Integer pws;

    public Integer getPwc() {
        return pwc;
    }

    public void setPwc(Integer pwc) {
        this.pwc = pwc;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public Integer getPws() {
        return pws;
    }

    public void setPws(Integer pws) {
        this.pws = pws;
    }

    public Integer getCompleted() {
        return completed;
    }

    public void setCompleted(Integer completed) {
        this.completed = completed;
    }

    @SerializedName("completed")
    @Expose
    private Integer completed;

}
