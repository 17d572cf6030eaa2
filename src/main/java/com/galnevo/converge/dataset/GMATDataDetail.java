/*
 * Binds eight JSON keys to String fields through Gson and exposes them through getters and setters
 * that do no checking or conversion, so every value reaches callers as the raw text the payload
 * carried.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GMATDataDetail {


    @SerializedName("gmat_test_scheduled")
    @Expose
    private String gmatTestScheduled;
    /**
     * Kept as raw text with no date parsing; its format is whatever the payload carries, and a
     * missing key leaves null.
     */
    @SerializedName("gmat_test_date")
    @Expose
    private String gmatTestDate;
    /**
     * A JSON number such as 45 is read as "45"; callers needing arithmetic must parse it, and
     * Integer.parseInt throws NumberFormatException on null.
     */
    @SerializedName("gmat_quants_score")
    @Expose
    private String gmatQuantsScore;
    @SerializedName("gmat_verbal_score")
    @Expose
    private String gmatVerbalScore;
    @SerializedName("gmat_essay_score")
    @Expose
    private String gmatEssayScore;
    /**
     * Stored independently of the section score fields; nothing here adds them up, so a total that
     * disagrees with its parts is kept as given.
     */
    @SerializedName("gmat_total_score")
    @Expose
    private String gmatTotalScore;
    @SerializedName("ids")
    @Expose
    private String ids;
    @SerializedName("gmat_interest_area")
    @Expose
    private String gmatInterestArea;

    public String getGmatTestScheduled() {
        return gmatTestScheduled;
    }

    public void setGmatTestScheduled(String gmatTestScheduled) {
        this.gmatTestScheduled = gmatTestScheduled;
    }

    public String getGmatTestDate() {
        return gmatTestDate;
    }

    public void setGmatTestDate(String gmatTestDate) {
        this.gmatTestDate = gmatTestDate;
    }

    public String getGmatQuantsScore() {
        return gmatQuantsScore;
    }

    public void setGmatQuantsScore(String gmatQuantsScore) {
        this.gmatQuantsScore = gmatQuantsScore;
    }

    public String getGmatVerbalScore() {
        return gmatVerbalScore;
    }

    public void setGmatVerbalScore(String gmatVerbalScore) {
        this.gmatVerbalScore = gmatVerbalScore;
    }

    public String getGmatEssayScore() {
        return gmatEssayScore;
    }

    public void setGmatEssayScore(String gmatEssayScore) {
        this.gmatEssayScore = gmatEssayScore;
    }

    public String getGmatTotalScore() {
        return gmatTotalScore;
    }

    public void setGmatTotalScore(String gmatTotalScore) {
        this.gmatTotalScore = gmatTotalScore;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getGmatInterestArea() {
        return gmatInterestArea;
    }

    public void setGmatInterestArea(String gmatInterestArea) {
        this.gmatInterestArea = gmatInterestArea;
    }

}
