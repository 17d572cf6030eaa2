/*
 * Gson fills nine read-only strings from keys that match GREMockData's section names plus total,
 * without an id, exam name or date. Nothing here computes the averages; they are taken as sent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Average scores over all mock exams of a student.
 */
public class GREOverallPerformance {
    /**
     * Kept as text, so a caller charting these values must parse them and handle null for a
     * section with no data.
     */
    @SerializedName("quant")
    @Expose
    private String quant;

    @SerializedName("verbal")
    @Expose
    private String verbal;

    @SerializedName("awa")
    @Expose
    private String awa;

    @SerializedName("ir")
    @Expose
    private String ir;

    @SerializedName("listening")
    @Expose
    private String listening;

    @SerializedName("reading")
    @Expose
    private String reading;

    @SerializedName("writing")
    @Expose
    private String writing;

    @SerializedName("speaking")
    @Expose
    private String speaking;

    /**
     * total is a separate key and is not derived from the section fields.
     */
    @SerializedName("total")
    @Expose
    private String total;

    public String getQuant() {
        return quant;
    }

    public String getVerbal() {
        return verbal;
    }

    public String getAwa() {
        return awa;
    }

    public String getIr() {
        return ir;
    }

    public String getListening() {
        return listening;
    }

    public String getReading() {
        return reading;
    }

    public String getWriting() {
        return writing;
    }

    public String getSpeaking() {
        return speaking;
    }

    public String getTotal() {
        return total;
    }
}
