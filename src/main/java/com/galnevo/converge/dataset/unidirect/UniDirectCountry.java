/*
 * Gson wrapper for the country list. It holds a boxed Boolean status, which is null when the key
 * is missing, and the country rows. Setters let callers replace either value after parsing.
 */
package com.galnevo.converge.dataset.unidirect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Countries a student can apply to through UniDirect.
 */
public class UniDirectCountry {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("data")
    @Expose
    private ArrayList<UniDirectCountryData> data;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public ArrayList<UniDirectCountryData> getData() {
        return data;
    }

    public void setData(ArrayList<UniDirectCountryData> data) {
        this.data = data;
    }
}
