/*
 * Gson fills a reply with a boolean status and a list of Statelist entries from the "statelist"
 * key; both fields also have setters.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * States of a country with their cities, for address forms.
 */
public class StateCityData {

    /**
     * Boxed Boolean, so it is null when the status is absent, and unboxing it then throws a
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("statelist")
    @Expose
    private List<Statelist> statelist;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<Statelist> getStatelist() {
        return statelist;
    }

    public void setStatelist(List<Statelist> statelist) {
        this.statelist = statelist;
    }
}
