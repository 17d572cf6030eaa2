/*
 * Top-level JSON wrapper read by Gson, holding a Boolean status and the data array mapped to a
 * list of VisaModulesDatum.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisaModules {

    /**
     * Boxed Boolean, so it is null when the key is missing, and unboxing it in a plain if test
     * would then throw a NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * The JSON key data maps to this differently named field, which stays null until Gson or the
     * setter fills it.
     */
    @SerializedName("data")
    @Expose
    private List<VisaModulesDatum> visaModulesData = null;

    public List<VisaModulesDatum> getVisaModulesData() {
        return visaModulesData;
    }

    public void setVisaModulesData(List<VisaModulesDatum> visaModulesData) {
        this.visaModulesData = visaModulesData;
    }


    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
