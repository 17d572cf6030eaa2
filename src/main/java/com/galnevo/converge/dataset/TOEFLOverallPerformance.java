/*
 * Gson binds five score strings to the JSON keys listening, reading, speaking, writing and total,
 * and the getters return them unchanged with no setters to alter them.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Average TOEFL scores over all mock exams of a student.
 */
public class TOEFLOverallPerformance {
    @SerializedName("listening")
    @Expose
    private String listening;

    @SerializedName("reading")
    @Expose
    private String reading;

    @SerializedName("speaking")
    @Expose
    private String speaking;

    @SerializedName("writing")
    @Expose
    private String writing;

    /**
     * Read as a separate value and not computed from the four sections here; a missing key leaves
     * it null.
     */
    @SerializedName("total")
    @Expose
    private String total;

    public String getListening() {
        return listening;
    }

    public String getReading() {
        return reading;
    }

    public String getSpeaking() {
        return speaking;
    }

    public String getWriting() {
        return writing;
    }

    public String getTotal() {
        return total;
    }
}
