package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A degree a student may be pursuing or have graduated in, with its sub-degrees when it has them. */
public class PersuingGraduated {

    @SerializedName("degree")
    @Expose
    private String degree;

    @SerializedName("subparts")
    @Expose
    private List<String> subparts;

    public String getDegree() {
        return degree;
    }

    public List<String> getSubparts() {
        return subparts;
    }
}
