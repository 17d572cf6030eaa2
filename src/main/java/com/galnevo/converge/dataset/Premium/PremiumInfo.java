/*
 * Gson target whose only field nests the full package details, reached through getData and null
 * when absent.
 */
package com.galnevo.converge.dataset.Premium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Package information of a module.
 */
public class PremiumInfo {

    @SerializedName("data")
    @Expose
    private PremiumInfoFull data;

    public PremiumInfoFull getData() {
        return data;
    }
}
