/*
 * Binds one JSON record of test details through Gson, all as strings: the scheduled and date
 * values, three section scores, a total and four university names. Its JSON keys are the same as
 * in GREMockScoreDataDetail, but here @SerializedName maps them to camelCase Java fields, and
 * there is no mock score list. Each accessor returns or replaces only its own field, with no
 * checks.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GREDataDetail {

    /**
     * Declared first but accessed last; kept as a string and never parsed here.
     */
    @SerializedName("ids")
    @Expose
    private String ids;
    @SerializedName("gre_test_scheduled")
    @Expose
    private String greTestScheduled;
    @SerializedName("gre_test_date")
    @Expose
    private String greTestDate;
    @SerializedName("gre_quants_score")
    @Expose
    private String greQuantsScore;
    @SerializedName("gre_verbal_score")
    @Expose
    private String greVerbalScore;
    @SerializedName("gre_awa_score")
    @Expose
    private String greAwaScore;
    /**
     * The total is stored as sent, and nothing here computes it from the section scores.
     */
    @SerializedName("gre_test_total")
    @Expose
    private String greTestTotal;
    /**
     * Four fixed slots rather than a list; an unused slot stays null, and a fifth would need a new
     * field, key and pair of accessors.
     */
    @SerializedName("gre_university1_name")
    @Expose
    private String greUniversity1Name;
    @SerializedName("gre_university2_name")
    @Expose
    private String greUniversity2Name;
    @SerializedName("gre_university3_name")
    @Expose
    private String greUniversity3Name;
    @SerializedName("gre_university4_name")
    @Expose
    private String greUniversity4Name;

    public String getGreTestScheduled() {
        return greTestScheduled;
    }

    public void setGreTestScheduled(String greTestScheduled) {
        this.greTestScheduled = greTestScheduled;
    }

    public String getGreTestDate() {
        return greTestDate;
    }

    public void setGreTestDate(String greTestDate) {
        this.greTestDate = greTestDate;
    }

    public String getGreQuantsScore() {
        return greQuantsScore;
    }

    public void setGreQuantsScore(String greQuantsScore) {
        this.greQuantsScore = greQuantsScore;
    }

    public String getGreVerbalScore() {
        return greVerbalScore;
    }

    public void setGreVerbalScore(String greVerbalScore) {
        this.greVerbalScore = greVerbalScore;
    }

    public String getGreAwaScore() {
        return greAwaScore;
    }

    public void setGreAwaScore(String greAwaScore) {
        this.greAwaScore = greAwaScore;
    }

    public String getGreTestTotal() {
        return greTestTotal;
    }

    public void setGreTestTotal(String greTestTotal) {
        this.greTestTotal = greTestTotal;
    }

    public String getGreUniversity1Name() {
        return greUniversity1Name;
    }

    public void setGreUniversity1Name(String greUniversity1Name) {
        this.greUniversity1Name = greUniversity1Name;
    }

    public String getGreUniversity2Name() {
        return greUniversity2Name;
    }

    public void setGreUniversity2Name(String greUniversity2Name) {
        this.greUniversity2Name = greUniversity2Name;
    }

    public String getGreUniversity3Name() {
        return greUniversity3Name;
    }

    public void setGreUniversity3Name(String greUniversity3Name) {
        this.greUniversity3Name = greUniversity3Name;
    }

    public String getGreUniversity4Name() {
        return greUniversity4Name;
    }

    public void setGreUniversity4Name(String greUniversity4Name) {
        this.greUniversity4Name = greUniversity4Name;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

}
