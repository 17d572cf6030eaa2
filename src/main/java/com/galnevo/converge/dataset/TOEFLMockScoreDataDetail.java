/*
 * Gson-mapped detail record for a scheduled TOEFL test. It holds a scheduled marker, a test date,
 * four section scores and a total, up to four university names, an ids string and a list of
 * TOEFLMockScoreExamScores. Every scalar is a String taken verbatim from the JSON, so nothing here
 * checks or sums scores. Most fields are declared after their accessors, but Gson binds by field
 * name through reflection, so that order has no effect.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TOEFLMockScoreDataDetail {

    public String getToefl_test_scheduled() {
        return toefl_test_scheduled;
    }

    public void setToefl_test_scheduled(String toefl_test_scheduled) {
        this.toefl_test_scheduled = toefl_test_scheduled;
    }

    /**
     * Held as text with no boolean conversion, so callers compare the string value themselves.
     */
    @SerializedName("toefl_test_scheduled")
    @Expose
    private String toefl_test_scheduled;

    public String getToefl_test_date() {
        return toefl_test_date;
    }

    public void setToefl_test_date(String toefl_test_date) {
        this.toefl_test_date = toefl_test_date;
    }

    /**
     * The date stays the raw string; no parsing or format check takes place.
     */
    @SerializedName("toefl_test_date")
    @Expose
    private String toefl_test_date;

    public String getToefl_test_reading() {
        return toefl_test_reading;
    }

    public void setToefl_test_reading(String toefl_test_reading) {
        this.toefl_test_reading = toefl_test_reading;
    }

    public String getToefl_test_listening() {
        return toefl_test_listening;
    }

    public void setToefl_test_listening(String toefl_test_listening) {
        this.toefl_test_listening = toefl_test_listening;
    }

    public String getToefl_test_writing() {
        return toefl_test_writing;
    }

    public void setToefl_test_writing(String toefl_test_writing) {
        this.toefl_test_writing = toefl_test_writing;
    }

    public String getToefl_test_speaking() {
        return toefl_test_speaking;
    }

    public void setToefl_test_speaking(String toefl_test_speaking) {
        this.toefl_test_speaking = toefl_test_speaking;
    }

    public String getToefl_test_total() {
        return toefl_test_total;
    }

    public void setToefl_test_total(String toefl_test_total) {
        this.toefl_test_total = toefl_test_total;
    }

    public String getToefl_test_universityname1() {
        return toefl_test_universityname1;
    }

    public void setToefl_test_universityname1(String toefl_test_universityname1) {
        this.toefl_test_universityname1 = toefl_test_universityname1;
    }

    public String getToefl_test_universityname2() {
        return toefl_test_universityname2;
    }

    public void setToefl_test_universityname2(String toefl_test_universityname2) {
        this.toefl_test_universityname2 = toefl_test_universityname2;
    }

    public String getToefl_test_universityname3() {
        return toefl_test_universityname3;
    }

    public void setToefl_test_universityname3(String toefl_test_universityname3) {
        this.toefl_test_universityname3 = toefl_test_universityname3;
    }

    public String getToefl_test_universityname4() {
        return toefl_test_universityname4;
    }

    public void setToefl_test_universityname4(String toefl_test_universityname4) {
        this.toefl_test_universityname4 = toefl_test_universityname4;
    }

    /**
     * Section scores are Strings, so adding them needs parsing first: "25" + "27" concatenates to
     * "2527" rather than giving 52.
     */
    @SerializedName("toefl_test_reading")
    @Expose
    private String toefl_test_reading;
    @SerializedName("toefl_test_listening")
    @Expose
    private String toefl_test_listening;
    @SerializedName("toefl_test_writing")
    @Expose
    private String toefl_test_writing;
    @SerializedName("toefl_test_speaking")
    @Expose
    private String toefl_test_speaking;
    /**
     * The total is independent of the four section fields, and nothing keeps it equal to their
     * sum.
     */
    @SerializedName("toefl_test_total")
    @Expose
    private String toefl_test_total;
    /**
     * Four fixed slots rather than a list, so at most four university names fit. A slot whose key
     * is absent stays null.
     */
    @SerializedName("toefl_test_universityname1")
    @Expose
    private String toefl_test_universityname1;
    @SerializedName("toefl_test_universityname2")
    @Expose
    private String toefl_test_universityname2;
    @SerializedName("toefl_test_universityname3")
    @Expose
    private String toefl_test_universityname3;
    @SerializedName("toefl_test_universityname4")
    @Expose
    private String toefl_test_universityname4;

    /**
     * A single plain String even though the key is plural; it is never split into separate ids
     * here.
     */
    @SerializedName("ids")
    @Expose
    private String ids;
    /**
     * The key is camelCase "mockScores", unlike the snake_case keys above, and must match the JSON
     * exactly or the list stays null.
     */
    @SerializedName("mockScores")
    @Expose
    private List<TOEFLMockScoreExamScores> mockScores = null;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public List<TOEFLMockScoreExamScores> getMockScores() {
        return mockScores;
    }

    public void setMockScores(List<TOEFLMockScoreExamScores> mockScores) {
        this.mockScores = mockScores;
    }


}
