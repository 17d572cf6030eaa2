/*
 * Three counters decoded by Gson from the keys completed, pws and pwc. Being Integer, each one
 * stays null when its key is missing, so unboxing needs a null check first.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignedToMe {

    @SerializedName("completed")
    @Expose
    private Integer completed;
    @SerializedName("pws")
    @Expose
    private Integer pws;
    @SerializedName("pwc")
    @Expose
    private Integer pwc;

    public Integer getPwc() {
        return pwc;
    }

    public void setPwc(Integer pwc) {
        this.pwc = pwc;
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

}
