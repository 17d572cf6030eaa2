/*
 * Binds the same test keys as GREDataDetail, with snake_case field names equal to the JSON keys,
 * plus a "mockScores" list of GREMockScoreExamScores. Gson fills each field from its key and
 * leaves absent keys null. The accessors only return or replace fields, so the total and the mock
 * scores are stored as received.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GREMockScoreDataDetail {
    /**
     * Because the field names match the JSON keys, the getters take the form
     * getGre_test_scheduled, not getGreTestScheduled as in GREDataDetail; the two classes share no
     * type, so values can only be copied between them one field at a time.
     */
    @SerializedName("gre_test_scheduled")
    @Expose
    private String gre_test_scheduled;

    @SerializedName("gre_test_date")
    @Expose
    private String gre_test_date;
    /**
     * The section scores and the total are strings, so arithmetic on them needs parsing, and a
     * missing key gives null rather than zero.
     */
    @SerializedName("gre_quants_score")
    @Expose
    private String gre_quants_score;
    @SerializedName("gre_verbal_score")
    @Expose
    private String gre_verbal_score;
    @SerializedName("gre_awa_score")
    @Expose
    private String gre_awa_score;
    @SerializedName("gre_test_total")
    @Expose
    private String gre_test_total;
    /**
     * Four fixed university slots, each null when its key is absent.
     */
    @SerializedName("gre_university1_name")
    @Expose
    private String gre_university1_name;
    @SerializedName("gre_university2_name")
    @Expose
    private String gre_university2_name;
    @SerializedName("gre_university3_name")
    @Expose
    private String gre_university3_name;
    @SerializedName("gre_university4_name")
    @Expose
    private String gre_university4_name;
    /**
     * Unlike in GREDataDetail, "ids" is declared near the end, next to the mock score list.
     */
    @SerializedName("ids")
    @Expose
    private String ids;
    /**
     * Its JSON key is camelCase, unlike the other keys here; the list stays null when the key is
     * absent, so callers must check it before iterating.
     */
    @SerializedName("mockScores")
    @Expose
    private List<GREMockScoreExamScores> mockScores;

    public String getGre_test_scheduled() {
        return gre_test_scheduled;
    }

    public void setGre_test_scheduled(String gre_test_scheduled) {
        this.gre_test_scheduled = gre_test_scheduled;
    }

    public String getGre_test_date() {
        return gre_test_date;
    }

    public void setGre_test_date(String gre_test_date) {
        this.gre_test_date = gre_test_date;
    }

    public String getGre_quants_score() {
        return gre_quants_score;
    }

    public void setGre_quants_score(String gre_quants_score) {
        this.gre_quants_score = gre_quants_score;
    }

    public String getGre_verbal_score() {
        return gre_verbal_score;
    }

    public void setGre_verbal_score(String gre_verbal_score) {
        this.gre_verbal_score = gre_verbal_score;
    }

    public String getGre_awa_score() {
        return gre_awa_score;
    }

    public void setGre_awa_score(String gre_awa_score) {
        this.gre_awa_score = gre_awa_score;
    }

    public String getGre_test_total() {
        return gre_test_total;
    }

    public void setGre_test_total(String gre_test_total) {
        this.gre_test_total = gre_test_total;
    }

    public String getGre_university1_name() {
        return gre_university1_name;
    }

    public void setGre_university1_name(String gre_university1_name) {
        this.gre_university1_name = gre_university1_name;
    }

    public String getGre_university2_name() {
        return gre_university2_name;
    }

    public void setGre_university2_name(String gre_university2_name) {
        this.gre_university2_name = gre_university2_name;
    }

    public String getGre_university3_name() {
        return gre_university3_name;
    }

    public void setGre_university3_name(String gre_university3_name) {
        this.gre_university3_name = gre_university3_name;
    }

    public String getGre_university4_name() {
        return gre_university4_name;
    }

    public void setGre_university4_name(String gre_university4_name) {
        this.gre_university4_name = gre_university4_name;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public List<GREMockScoreExamScores> getMockScores() {
        return mockScores;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show through
     * getMockScores.
     */
    public void setMockScores(List<GREMockScoreExamScores> mockScores) {
        this.mockScores = mockScores;
    }
}
