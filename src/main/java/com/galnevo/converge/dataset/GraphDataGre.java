package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bar of an admit profile chart: the score band and the number of admits in it.
 */
public class GraphDataGre {

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("number")
    @Expose
    private Integer number;

    public String getValue() {
        return value;
    }

    public Integer getNumber() {
        return number;
    }
}
