/*
 * Carries one IELTS record: an id, an interest area, whether a test is scheduled and its date, and
 * the four section scores plus a total. Each field is a String mapped from a snake_case JSON key
 * to a camelCase Java name. None has a default, so any key missing from the response leaves its
 * getter returning null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IELTSDataDetail {

    @SerializedName("ids")
    @Expose
    private String ids;

    @SerializedName("ielts_interest_area")
    @Expose
    private String ieltsInterestArea;

    /**
     * Kept as the raw string from the response; nothing here converts it to a boolean, so callers
     * compare its text.
     */
    @SerializedName("ielts_test_scheduled")
    @Expose
    private String ieltsTestScheduled;

    /**
     * The date is stored unparsed, in whatever format the response carries.
     */
    @SerializedName("ielts_test_date")
    @Expose
    private String ieltsTestDate;

    /**
     * Reading, listening, writing, speaking and total scores are all strings, so a caller doing
     * arithmetic must first parse them and handle null or non-numeric text.
     */
    @SerializedName("ielts_test_reading")
    @Expose
    private String ieltsTestReading;

    @SerializedName("ielts_test_listening")
    @Expose
    private String ieltsTestListening;

    @SerializedName("ielts_test_writing")
    @Expose
    private String ieltsTestWriting;

    @SerializedName("ielts_test_speaking")
    @Expose
    private String ieltsTestSpeaking;

    @SerializedName("ielts_test_total")
    @Expose
    private String ieltsTestTotal;

    public String getIeltsTestScheduled() {
        return ieltsTestScheduled;
    }

    public void setIeltsTestScheduled(String ieltsTestScheduled) {
        this.ieltsTestScheduled = ieltsTestScheduled;
    }

    public String getIeltsTestDate() {
        return ieltsTestDate;
    }

    public void setIeltsTestDate(String ieltsTestDate) {
        this.ieltsTestDate = ieltsTestDate;
    }

    public String getIeltsTestReading() {
        return ieltsTestReading;
    }

    public void setIeltsTestReading(String ieltsTestReading) {
        this.ieltsTestReading = ieltsTestReading;
    }

    public String getIeltsTestListening() {
        return ieltsTestListening;
    }

    public void setIeltsTestListening(String ieltsTestListening) {
        this.ieltsTestListening = ieltsTestListening;
    }

    public String getIeltsTestWriting() {
        return ieltsTestWriting;
    }

    public void setIeltsTestWriting(String ieltsTestWriting) {
        this.ieltsTestWriting = ieltsTestWriting;
    }

    public String getIeltsTestSpeaking() {
        return ieltsTestSpeaking;
    }

    public void setIeltsTestSpeaking(String ieltsTestSpeaking) {
        this.ieltsTestSpeaking = ieltsTestSpeaking;
    }

    public String getIeltsTestTotal() {
        return ieltsTestTotal;
    }

    public void setIeltsTestTotal(String ieltsTestTotal) {
        this.ieltsTestTotal = ieltsTestTotal;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getIeltsInterestArea() {
        return ieltsInterestArea;
    }

    public void setIeltsInterestArea(String ieltsInterestArea) {
        this.ieltsInterestArea = ieltsInterestArea;
    }

}
