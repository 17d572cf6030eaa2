/*
 * Holds two Integer counts decoded by Gson from the keys qnew and notstarted.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Unassigned {
    /**
     * Neither count has an initializer, so a missing key leaves null. Unboxing either getter's
     * result into an int then throws NullPointerException.
     */
    @SerializedName("qnew")
    @Expose
    private Integer qnew;
    @SerializedName("notstarted")
    @Expose
    private Integer notstarted;

    public Integer getQnew() {
        return qnew;
    }

    public void setQnew(Integer qnew) {
        this.qnew = qnew;
    }
    public Integer getNotstarted() {
        return notstarted;
    }

    public void setNotstarted(Integer notstarted) {
        this.notstarted = notstarted;
    }
}
