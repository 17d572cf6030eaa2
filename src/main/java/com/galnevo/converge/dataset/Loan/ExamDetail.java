/*
 * Holds one applicant's exam results, filled by Gson from JSON whose snake_case keys are bound
 * through @SerializedName, with @Expose marking those fields for Gson. Every exam getter cuts the
 * stored string at the first "_#" and writes the shortened value back into the field, so the first
 * read changes object state and later reads return the same trimmed text. Setters store values
 * untouched, leaving trimming to the next read. The testType, fullDate and empty fields have no
 * annotations and are handled only by their own plain accessors.
 */
package com.galnevo.converge.dataset.Loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Because getters rewrite their fields, serializing an instance with Gson before any getter runs
 * writes the raw "_#" suffixes, while serializing it after the getters run writes the trimmed
 * values.
 */
public class ExamDetail {
    /**
     * Primitive flag that defaults to false; it is reached only through isEmpty and setEmpty, and
     * no exam getter reads it.
     */
    boolean empty;
    String testType;
    String fullDate;

    @SerializedName("toefl_test_date")
    @Expose
    private String toeflTestDate;
    @SerializedName("toefl_test_total")
    @Expose
    private String toeflTestTotal;
    @SerializedName("toefl_test_writing")
    @Expose
    private String toeflTestWriting;
    @SerializedName("toefl_test_reading")
    @Expose
    private String toeflTestReading;
    @SerializedName("toefl_test_speaking")
    @Expose
    private String toeflTestSpeaking;
    @SerializedName("toefl_test_listening")
    @Expose
    private String toeflTestListening;
    @SerializedName("ielts_test_total")
    @Expose
    private String ieltsTestTotal;
    @SerializedName("ielts_test_date")
    @Expose
    private String ieltsTestDate;
    /**
     * The field name is snake_case here, but Gson still matches on the annotation value, so the
     * key and the field merely happen to be spelled alike.
     */
    @SerializedName("pte_test_total")
    @Expose
    private String pte_test_total;
    @SerializedName("pte_test_date")
    @Expose
    private String pte_test_date;
    @SerializedName("ielts_test_writing")
    @Expose
    private String ieltsTestWriting;
    @SerializedName("ielts_test_reading")
    @Expose
    private String ieltsTestReading;
    @SerializedName("ielts_test_speaking")
    @Expose
    private String ieltsTestSpeaking;

    /**
     * The Java field is spelled ptsTestScheduled while the JSON key is "pte_test_scheduled"; code
     * outside this class reaches it through getPtsTestScheduled and setPtsTestScheduled, which
     * follow the field spelling.
     */
    @SerializedName("pte_test_scheduled")
    @Expose
    private String ptsTestScheduled;

    @SerializedName("ielts_test_listening")
    @Expose
    private String ieltsTestListening;
    @SerializedName("duolingo_test_date")
    @Expose
    private String duolingo_test_date;
    @SerializedName("duolingo_test_total")
    @Expose
    private String duolingo_test_total;
    @SerializedName("duolingo_test_scheduled")
    @Expose
    private String duolingo_test_scheduled;
    @SerializedName("gmat_test_date")
    @Expose
    private String gmatTestDate;
    @SerializedName("gmat_total_score")
    @Expose
    private String gmatTotalScore;
    @SerializedName("gmat_verbal_score")
    @Expose
    private String gmatVerbalScore;
    @SerializedName("gmat_quants_score")
    @Expose
    private String gmatQuantsScore;
    @SerializedName("gmat_essay_score")
    @Expose
    private String gmatEssayScore;
    /**
     * Its accessors are named getGmatIRScore and setGmatIRScore, so bean-style tools see a
     * property derived from those names rather than from the field name.
     */
    @SerializedName("gmat_ir_score")
    @Expose
    private String gmat_ir_score;
    @SerializedName("gre_test_date")
    @Expose
    private String greTestDate;
    @SerializedName("gre_test_total")
    @Expose
    private String greTestTotal;
    @SerializedName("gre_verbal_score")
    @Expose
    private String greVerbalScore;
    @SerializedName("gre_quants_score")
    @Expose
    private String greQuantsScore;
    @SerializedName("gre_awa_score")
    @Expose
    private String greAwaScore;


    /**
     * Cuts at the first occurrence only: "320_#7" gives indexOf 3 and substring(0, 3) returns
     * "320", while "a_#b_#c" becomes "a". A value that starts with "_#" becomes the empty string,
     * and null is returned as null without any change.
     */
    public String getGreTestDate() {
        if (greTestDate != null) {
            if (greTestDate.contains("_#")) {
                // Assigning back to the field makes the trim permanent, and because the result no
                // longer contains "_#", repeated calls skip this branch and return the same
                // string.
                greTestDate = greTestDate.substring(0, greTestDate.indexOf("_#"));
            }
        }
        return greTestDate;
    }

    /**
     * Stores the argument as given; a value containing "_#" stays whole until getGreTestDate is
     * next called.
     */
    public void setGreTestDate(String greTestDate) {
        this.greTestDate = greTestDate;
    }

    public String getGreTestTotal() {
        if (greTestTotal != null) {
            if (greTestTotal.contains("_#")) {
                greTestTotal = greTestTotal.substring(0, greTestTotal.indexOf("_#"));
            }
        }
        return greTestTotal;
    }

    public void setGreTestTotal(String greTestTotal) {
        this.greTestTotal = greTestTotal;
    }

    public String getGreVerbalScore() {
        if (greVerbalScore != null){
            if (greVerbalScore.contains("_#")) {
                greVerbalScore = greVerbalScore.substring(0, greVerbalScore.indexOf("_#"));
            }
        }
        return greVerbalScore;
    }

    public void setGreVerbalScore(String greVerbalScore) {
        this.greVerbalScore = greVerbalScore;
    }

    public String getGreAwaScore() {
        if (greAwaScore != null) {
            if (greAwaScore.contains("_#")) {
                greAwaScore = greAwaScore.substring(0, greAwaScore.indexOf("_#"));
            }
        }
        return greAwaScore;
    }

    public void setGreAwaScore(String greAwaScore) {
        this.greAwaScore = greAwaScore;
    }

    public String getGreQuantsScore() {
        if (greQuantsScore != null) {
            if (greQuantsScore.contains("_#")) {
                greQuantsScore = greQuantsScore.substring(0, greQuantsScore.indexOf("_#"));
            }
        }
        return greQuantsScore;
    }

    public void setGreQuantsScore(String greQuantsScore) {
        this.greQuantsScore = greQuantsScore;
    }

    /**
     * Follows the same read, trim and store-back steps as the GRE getters above, applied to the
     * GMAT quantitative field.
     */
    public String getGmatQuantsScore() {
        if (gmatQuantsScore != null) {
            if (gmatQuantsScore.contains("_#")) {
                gmatQuantsScore = gmatQuantsScore.substring(0, gmatQuantsScore.indexOf("_#"));
            }
        }
        return gmatQuantsScore;
    }

    public void setGmatQuantsScore(String gmatQuantsScore) {
        this.gmatQuantsScore = gmatQuantsScore;
    }

    public String getGmatEssayScore() {
        if (gmatEssayScore != null) {
            if (gmatEssayScore.contains("_#")) {
                gmatEssayScore = gmatEssayScore.substring(0, gmatEssayScore.indexOf("_#"));
            }
        }
        return gmatEssayScore;
    }

    public void setGmatEssayScore(String gmatEssayScore) {
        this.gmatEssayScore = gmatEssayScore;
    }

    public String getGmatVerbalScore() {
        if (gmatVerbalScore != null) {
            if (gmatVerbalScore.contains("_#")) {
                gmatVerbalScore = gmatVerbalScore.substring(0, gmatVerbalScore.indexOf("_#"));
            }
        }
        return gmatVerbalScore;
    }

    public void setGmatVerbalScore(String gmatVerbalScore) {
        this.gmatVerbalScore = gmatVerbalScore;
    }

    /**
     * Trims the field bound to "gmat_ir_score" in the same way; for input "7_#2", indexOf returns
     * 1 and the stored value becomes "7".
     */
    public String getGmatIRScore() {
        if (gmat_ir_score != null) {
            if (gmat_ir_score.contains("_#")) {
                gmat_ir_score = gmat_ir_score.substring(0, gmat_ir_score.indexOf("_#"));
            }
        }
        return gmat_ir_score;
    }

    /**
     * The parameter shadows the field of the same name, so the this qualifier is what directs the
     * assignment to the field.
     */
    public void setGmatIRScore(String gmat_ir_score) {
        this.gmat_ir_score = gmat_ir_score;
    }

    public String getGmatTestDate() {
        if (gmatTestDate != null) {
            if (gmatTestDate.contains("_#")) {
                gmatTestDate = gmatTestDate.substring(0, gmatTestDate.indexOf("_#"));
            }
        }
        return gmatTestDate;
    }

    public void setGmatTestDate(String gmatTestDate) {
        this.gmatTestDate = gmatTestDate;
    }

    public String getGmatTotalScore() {
        if (gmatTotalScore != null) {
            if (gmatTotalScore.contains("_#")) {
                gmatTotalScore = gmatTotalScore.substring(0, gmatTotalScore.indexOf("_#"));
            }
        }
        return gmatTotalScore;
    }

    public void setGmatTotalScore(String gmatTotalScore) {
        this.gmatTotalScore = gmatTotalScore;
    }

    /**
     * IELTS getters repeat the cut-at-"_#" rule, so a total such as "7.5_#x" is stored and
     * returned as "7.5".
     */
    public String getIeltsTestTotal() {
        if (ieltsTestTotal != null) {
            if (ieltsTestTotal.contains("_#")) {
                ieltsTestTotal = ieltsTestTotal.substring(0, ieltsTestTotal.indexOf("_#"));
            }
        }
        return ieltsTestTotal;
    }

    public void setIeltsTestTotal(String ieltsTestTotal) {
        this.ieltsTestTotal = ieltsTestTotal;
    }

    public String getIeltsTestSpeaking() {
        if (ieltsTestSpeaking != null) {
            if (ieltsTestSpeaking.contains("_#")) {
                ieltsTestSpeaking = ieltsTestSpeaking.substring(0, ieltsTestSpeaking.indexOf("_#"));
            }
        }
        return ieltsTestSpeaking;
    }

    public void setIeltsTestSpeaking(String ieltsTestSpeaking) {
        this.ieltsTestSpeaking = ieltsTestSpeaking;
    }

    public String getIeltsTestWriting() {
        if (ieltsTestWriting != null) {
            if (ieltsTestWriting.contains("_#")) {
                ieltsTestWriting = ieltsTestWriting.substring(0, ieltsTestWriting.indexOf("_#"));
            }
        }
        return ieltsTestWriting;
    }

    public void setIeltsTestWriting(String ieltsTestWriting) {
        this.ieltsTestWriting = ieltsTestWriting;
    }

    public String getIeltsTestDate() {
        if (ieltsTestDate != null) {
            if (ieltsTestDate.contains("_#")) {
                ieltsTestDate = ieltsTestDate.substring(0, ieltsTestDate.indexOf("_#"));
            }
        }
        return ieltsTestDate;
    }

    public void setIeltsTestDate(String ieltsTestDate) {
        this.ieltsTestDate = ieltsTestDate;
    }

    public String getIeltsTestReading() {
        if (ieltsTestReading != null) {
            if (ieltsTestReading.contains("_#")) {
                ieltsTestReading = ieltsTestReading.substring(0, ieltsTestReading.indexOf("_#"));
            }
        }
        return ieltsTestReading;
    }

    public void setIeltsTestReading(String ieltsTestReading) {
        this.ieltsTestReading = ieltsTestReading;
    }

    public String getIeltsTestListening() {
        if (ieltsTestListening != null) {
            if (ieltsTestListening.contains("_#")) {
                ieltsTestListening = ieltsTestListening.substring(0, ieltsTestListening.indexOf("_#"));
            }
        }
        return ieltsTestListening;
    }

    public void setIeltsTestListening(String ieltsTestListening) {
        this.ieltsTestListening = ieltsTestListening;
    }

    /**
     * TOEFL getters work the same way; "110_#abc" has "_#" at index 3 and becomes "110".
     */
    public String getToeflTestTotal() {
        if (toeflTestTotal != null) {
            if (toeflTestTotal.contains("_#")) {
                toeflTestTotal = toeflTestTotal.substring(0, toeflTestTotal.indexOf("_#"));
            }
        }
        return toeflTestTotal;
    }

    public void setToeflTestTotal(String toeflTestTotal) {
        this.toeflTestTotal = toeflTestTotal;
    }

    public String getToeflTestWriting() {
        if (toeflTestWriting != null) {
            if (toeflTestWriting.contains("_#")) {
                toeflTestWriting = toeflTestWriting.substring(0, toeflTestWriting.indexOf("_#"));
            }
        }
        return toeflTestWriting;
    }

    public void setToeflTestWriting(String toeflTestWriting) {
        this.toeflTestWriting = toeflTestWriting;
    }

    public String getToeflTestSpeaking() {
        if (toeflTestSpeaking != null) {
            if (toeflTestSpeaking.contains("_#")) {
                toeflTestSpeaking = toeflTestSpeaking.substring(0, toeflTestSpeaking.indexOf("_#"));
            }
        }
        return toeflTestSpeaking;
    }

    public void setToeflTestSpeaking(String toeflTestSpeaking) {
        this.toeflTestSpeaking = toeflTestSpeaking;
    }

    public String getToeflTestListening() {
        if (toeflTestListening != null) {
            if (toeflTestListening.contains("_#")) {
                toeflTestListening = toeflTestListening.substring(0, toeflTestListening.indexOf("_#"));
            }
        }
        return toeflTestListening;
    }

    public void setToeflTestListening(String toeflTestListening) {
        this.toeflTestListening = toeflTestListening;
    }

    public String getToeflTestDate() {
        if (toeflTestDate != null) {
            if (toeflTestDate.contains("_#")) {
                toeflTestDate = toeflTestDate.substring(0, toeflTestDate.indexOf("_#"));
            }
        }
        return toeflTestDate;
    }

    /**
     * The null check runs before contains and indexOf, and the substring runs only when contains
     * has found the marker, so the index passed to substring lies within the string. Any exception
     * raised inside the try is printed with its stack trace and the method returns whatever the
     * field holds at that point.
     */
    public String getPte_test_total() {
        try {
            if (pte_test_total != null) {
                if (pte_test_total.contains("_#")) {
                    pte_test_total = pte_test_total.substring(0, pte_test_total.indexOf("_#"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pte_test_total;
    }

    public void setPte_test_total(String pte_test_total) {
        this.pte_test_total = pte_test_total;
    }

    /**
     * Shares the trim and exception handling of getPte_test_total; for "55_#1", indexOf returns 2
     * and the stored date value becomes "55".
     */
    public String getPte_test_date() {
        try {
            if (pte_test_date != null) {
                if (pte_test_date.contains("_#")) {
                    pte_test_date = pte_test_date.substring(0, pte_test_date.indexOf("_#"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pte_test_date;
    }

    public void setPte_test_date(String pte_test_date) {
        this.pte_test_date = pte_test_date;
    }

    /**
     * Reads the field bound to "pte_test_scheduled" and trims it as the other PTE getters do,
     * including the printed stack trace on any exception.
     */
    public String getPtsTestScheduled() {
        try {
            if (ptsTestScheduled != null) {
                if (ptsTestScheduled.contains("_#")) {
                    ptsTestScheduled = ptsTestScheduled.substring(0, ptsTestScheduled.indexOf("_#"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ptsTestScheduled;
    }

    public void setPtsTestScheduled(String ptsTestScheduled) {
        this.ptsTestScheduled = ptsTestScheduled;
    }

    /**
     * Stores the raw TOEFL date; getToeflTestDate trims it on its next call.
     */
    public void setToeflTestDate(String toeflTestDate) {
        this.toeflTestDate = toeflTestDate;
    }

    /**
     * Trims the TOEFL reading score; for "28_#", indexOf returns 2 and the stored value becomes
     * "28" with nothing after it.
     */
    public String getToeflTestReading() {
        if (toeflTestReading != null) {
            if (toeflTestReading.contains("_#")) {
                toeflTestReading = toeflTestReading.substring(0, toeflTestReading.indexOf("_#"));
            }
        }
        return toeflTestReading;
    }

    /**
     * Uses the same single-cut rule as the other exam getters; with no "_#" present the field is
     * returned unchanged.
     */
    public String getDuolingo_test_scheduled() {
        if (duolingo_test_scheduled != null) {
            if (duolingo_test_scheduled.contains("_#")) {
                duolingo_test_scheduled = duolingo_test_scheduled.substring(0, duolingo_test_scheduled.indexOf("_#"));
            }
        }
        return duolingo_test_scheduled;
    }

    /**
     * The camelCase parameter is separate from the snake_case field, so the assignment needs no
     * this qualifier to reach the field, though it carries one.
     */
    public void setDuolingo_test_scheduled(String duolingoTestScheduled) {
        this.duolingo_test_scheduled = duolingoTestScheduled;
    }

    public String getDuolingo_test_total() {
        if (duolingo_test_total != null) {
            if (duolingo_test_total.contains("_#")) {
                duolingo_test_total = duolingo_test_total.substring(0, duolingo_test_total.indexOf("_#"));
            }
        }
        return duolingo_test_total;
    }

    public void setDuolingo_test_total(String duolingoTestTotal) {
        this.duolingo_test_total = duolingoTestTotal;
    }

    /**
     * Null stays null, and a string without "_#" such as "120" comes back as is and is not written
     * again.
     */
    public String getDuolingo_test_date() {
        if (duolingo_test_date != null){
            if (duolingo_test_date.contains("_#")) {
                duolingo_test_date = duolingo_test_date.substring(0, duolingo_test_date.indexOf("_#"));
            }
        }
        return duolingo_test_date;
    }

    public void setDuolingo_test_date(String duolingoTestDate) {
        this.duolingo_test_date = duolingoTestDate;
    }

    public void setToeflTestReading(String toeflTestReading) {
        this.toeflTestReading = toeflTestReading;
    }

    /**
     * Returns the field with no "_#" trimming, unlike the exam getters.
     */
    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    /**
     * Returns the stored text with no trimming, even if it contains "_#".
     */
    public String getFullDate() {
        return fullDate;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    /**
     * Reports only what setEmpty last stored, or false if it was never called; it does not check
     * whether any exam field is null.
     */
    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
public void ExamDetail(){

}
}
