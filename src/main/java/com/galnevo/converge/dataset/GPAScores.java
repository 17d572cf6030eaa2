/*
 * Gson maps the keys score, type and value onto read-only strings; all three are text, so any
 * numeric use needs parsing first, and a missing key leaves null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One GPA score of a degree: type, score and value.
 */
public class GPAScores {
    @SerializedName("score")
    @Expose
    private String score;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("value")
    @Expose
    private String value;

    public String getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
