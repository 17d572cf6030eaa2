/*
 * Holds one mock exam record read from JSON by Gson, with each field bound to the key named in its
 * SerializedName annotation. There are no setters, so Gson fills the fields by reflection and the
 * getters only read them back. A key missing from the reply leaves its field null, and every score
 * is kept as text.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One TOEFL mock exam with its section scores.
 */
public class TOEFLMockData {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("examname")
    @Expose
    private String examname;

    @SerializedName("date")
    @Expose
    private String date;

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
     * The total is read as its own value; nothing here derives it from the four section scores, so
     * callers should not assume it matches their sum.
     */
    @SerializedName("total")
    @Expose
    private String total;

    public String getId() {
        return id;
    }

    public String getExamname() {
        return examname;
    }

    public String getDate() {
        return date;
    }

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
