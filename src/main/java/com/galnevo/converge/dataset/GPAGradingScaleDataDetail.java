package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One grading scale, shown by its label (for example "10").
 */
public class GPAGradingScaleDataDetail {
    @SerializedName("label")
    @Expose
    private String label;

    public String getLabel() {
        return label;
    }
}
