/*
 * Holds the answers of a test record as a Gson model, where each @Expose field is read from and
 * written to the JSON key named in its @SerializedName. Many values can arrive as text, then "_#",
 * then an id. The matching getter splits such a value when it is called: the text before the
 * marker stays in the field, and the text after it goes into a companion field ending in "id".
 * Most date getters also pass the kept text through Constant.getddMMyyyy. Because the split
 * happens inside getters, each id getter returns null until its paired value getter has run at
 * least once.
 */
package com.galnevo.converge.dataset;

import com.galnevo.converge.util.Constant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestDataDetail {

    /**
     * Not exposed to JSON. It is set through the constructor or setTestType and returned unchanged
     * by getTestType.
     */
    private String testType;
    /**
     * This default, like the other field initializers, applies only when a constructor runs.
     * isFilled() separately treats a null value as true.
     */
    private Boolean isFilled = true;
    /**
     * Raw value as received. It may still contain the "_#" marker until getDuolingo_test_date
     * splits it.
     */
    @Expose
    @SerializedName("duolingo_test_date")
    private String duolingo_test_date;
    @Expose
    @SerializedName("ids")
    private String ids;
    @Expose
    @SerializedName("duolingo_test_total")
    private String duolingo_test_total;
    @Expose
    @SerializedName("duolingo_test_scheduled")
    private String duolingo_test_scheduled;

    /**
     * These three id fields start as null. Each is written only by its value getter, when the raw
     * value contained "_#".
     */
    private String duolingo_test_scheduledid;
    private String duolingo_test_totalid;
    private String duolingo_test_dateid;
    /**
     * Plain int with a default of 0. It is read and written only through getPosition and
     * setPosition, with no range check.
     */
    private int position = 0;

    @Expose
    @SerializedName("gre_test_scheduled")
    private String greTestScheduled;

    private String greTestScheduledid;

    @Expose
    @SerializedName("pte_test_date")
    private String pte_test_date;

    @Expose
    @SerializedName("pte_test_total")
    private String pte_test_total;
    /**
     * Receives the suffix that getPte_test_total cuts off after "_#". It keeps that text even if
     * the value is later replaced through the setter.
     */
    private String PesTestTotalid;

    /**
     * Splits the raw date at the first "_#" and keeps the id part in pteTestDateid. The text
     * before the marker is then passed to Constant.getddMMyyyy, and its result becomes the stored
     * date. Later calls find no marker in the stored value, so they return it as it is.
     */
    public String getPte_test_date() {
        try {
            // A null field or a value without the marker skips the whole block, so the getter
            // returns the field as it is, null included.
            if (pte_test_date != null && pte_test_date.contains("_#")) {
                // The id has to be taken before the field is overwritten on the next line. That
                // line removes the marker, so indexOf("_#") would then return -1 and the substring
                // arithmetic would no longer find the id.
                pteTestDateid = pte_test_date.substring((pte_test_date.indexOf("_#") + 2), pte_test_date.length());
                pte_test_date = pte_test_date.substring(0, pte_test_date.indexOf("_#"));
                // Runs only on a value that had a marker. A plain date set through the setter is
                // returned without going through Constant.getddMMyyyy. If this call throws, the
                // field has already been cut and the id already stored, so the catch leaves the
                // cut but unconverted text in place.
                pte_test_date = Constant.getddMMyyyy(pte_test_date);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed. The getter then returns whatever the field
            // holds at that moment.
            e.printStackTrace();
        }
        return pte_test_date;

    }

    public void setPte_test_date(String pte_test_date) {
        this.pte_test_date = pte_test_date;
    }

    /**
     * Example: "79_#12" has the marker at index 2. PesTestTotalid becomes substring(4) = "12", and
     * the field becomes substring(0, 2) = "79", which is returned.
     */
    public String getPte_test_total() {
        try {
            if (pte_test_total != null && pte_test_total.contains("_#")) {
                PesTestTotalid = pte_test_total.substring((pte_test_total.indexOf("_#") + 2), pte_test_total.length());
                pte_test_total = pte_test_total.substring(0, pte_test_total.indexOf("_#"));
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
     * This getter has no null check. A null field makes contains throw a NullPointerException,
     * which the catch prints, and the getter then returns null.
     */
    public String getGreTestScheduled() {
        try {
            if (greTestScheduled.contains("_#")) {
                greTestScheduledid = greTestScheduled.substring((greTestScheduled.indexOf("_#") + 2), greTestScheduled.length());
                greTestScheduled = greTestScheduled.substring(0, greTestScheduled.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return greTestScheduled;
    }

    public void setGreTestScheduled(String greTestScheduled) {
        this.greTestScheduled = greTestScheduled;
    }

    @Expose
    @SerializedName("gre_test_date")
    private String greTestDate;

    private String greTestDateid;

    /**
     * Only a value containing "_#" is split and passed to Constant.getddMMyyyy. A date without the
     * marker is returned as stored. A null field raises a NullPointerException that the catch
     * handles, and the getter returns null.
     */
    public String getGreTestDate() {
        try {
            if (greTestDate.contains("_#")) {
                greTestDateid = greTestDate.substring((greTestDate.indexOf("_#") + 2), greTestDate.length());
                greTestDate = greTestDate.substring(0, greTestDate.indexOf("_#"));
                greTestDate = Constant.getddMMyyyy(greTestDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return greTestDate;
    }

    public void setGreTestDate(String greTestDate) {
        this.greTestDate = greTestDate;
    }

    @Expose
    @SerializedName("gre_quants_score")
    private String greQuantsScore;

    private String greQuantsScoreid;

    /**
     * Works the same way as the other score getters. The one difference is that the catch also
     * sends the exception text to Constant.log as well as printing the stack trace.
     */
    public String getGreQuantsScore() {
        try {
            if (greQuantsScore.contains("_#")) {
                greQuantsScoreid = greQuantsScore.substring((greQuantsScore.indexOf("_#") + 2), greQuantsScore.length());
                greQuantsScore = greQuantsScore.substring(0, greQuantsScore.indexOf("_#"));

            }

        } catch (Exception e) {
            e.printStackTrace();
            // Runs after printStackTrace, so a failure is reported twice. The method still returns
            // the current field value.
            Constant.log("nananan", e.toString());
        }
        return greQuantsScore;
    }

    public void setGreQuantsScore(String greQuantsScore) {
        this.greQuantsScore = greQuantsScore;
    }

    @Expose
    @SerializedName("gre_verbal_score")
    private String greVerbalScore;
    private String greVerbalScoreid;

    /**
     * Calling this twice gives the same answer. For "155_#3", the first call stores id "3" and
     * leaves "155". The second call finds no marker, returns "155", and leaves greVerbalScoreid at
     * "3".
     */
    public String getGreVerbalScore() {
        try {
            if (greVerbalScore.contains("_#")) {
                greVerbalScoreid = greVerbalScore.substring((greVerbalScore.indexOf("_#") + 2), greVerbalScore.length());
                greVerbalScore = greVerbalScore.substring(0, greVerbalScore.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return greVerbalScore;
    }

    public void setGreVerbalScore(String greVerbalScore) {
        this.greVerbalScore = greVerbalScore;
    }

    @Expose
    @SerializedName("gre_awa_score")
    private String greAwaScore;
    private String greAwaScoreid;

    /**
     * If the marker ends the text, for example "4.5_#", the id becomes the empty string and the
     * value becomes "4.5".
     */
    public String getGreAwaScore() {
        try {
            if (greAwaScore.contains("_#")) {
                greAwaScoreid = greAwaScore.substring((greAwaScore.indexOf("_#") + 2), greAwaScore.length());
                greAwaScore = greAwaScore.substring(0, greAwaScore.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return greAwaScore;
    }

    public void setGreAwaScore(String greAwaScore) {
        this.greAwaScore = greAwaScore;
    }

    @Expose
    @SerializedName("gre_test_total")
    private String greTestTotal;

    private String greTestTotalid;

    /**
     * If the marker starts the text, for example "_#9", the value becomes the empty string and the
     * id becomes "9".
     */
    public String getGreTestTotal() {

        try {
            if (greTestTotal.contains("_#")) {
                greTestTotalid = greTestTotal.substring((greTestTotal.indexOf("_#") + 2), greTestTotal.length());
                greTestTotal = greTestTotal.substring(0, greTestTotal.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return greTestTotal;
    }

    public void setGreTestTotal(String greTestTotal) {
        this.greTestTotal = greTestTotal;
    }

    /**
     * The "" default makes contains safe for instances built through the constructor. An explicit
     * JSON null, or a null passed to the setter, replaces it.
     */
    @Expose
    @SerializedName("gre_university1_name")
    private String greUniversity1Name = "";
    private String greUniversity1Nameid;

    /**
     * An empty name contains no marker, so the method returns "" and greUniversity1Nameid stays
     * null.
     */
    public String getGreUniversity1Name() {
        try {
            if (greUniversity1Name.contains("_#")) {
                greUniversity1Nameid = greUniversity1Name.substring((greUniversity1Name.indexOf("_#") + 2), greUniversity1Name.length());
                greUniversity1Name = greUniversity1Name.substring(0, greUniversity1Name.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return greUniversity1Name;
    }

    public void setGreUniversity1Name(String greUniversity1Name) {
        this.greUniversity1Name = greUniversity1Name;
    }

    @Expose
    @SerializedName("gre_university2_name")
    private String greUniversity2Name = "";

    private String greUniversity2Nameid;

    /**
     * Only the first "_#" is used. For "a_#b_#c", the id becomes "b_#c" and the name becomes "a".
     * A later call finds no marker in "a", so it does not split the id again.
     */
    public String getGreUniversity2Name() {
        try {
            if (greUniversity2Name.contains("_#")) {
                greUniversity2Nameid = greUniversity2Name.substring((greUniversity2Name.indexOf("_#") + 2), greUniversity2Name.length());
                greUniversity2Name = greUniversity2Name.substring(0, greUniversity2Name.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return greUniversity2Name;
    }

    public void setGreUniversity2Name(String greUniversity2Name) {
        this.greUniversity2Name = greUniversity2Name;
    }

    @Expose
    @SerializedName("gre_university3_name")
    private String greUniversity3Name = "";
    private String greUniversity3Nameid;

    /**
     * Same split rule as the other university-name getters. The id stored here is returned by
     * getGreUniversity3Nameid.
     */
    public String getGreUniversity3Name() {
        try {
            if (greUniversity3Name.contains("_#")) {
                greUniversity3Nameid = greUniversity3Name.substring((greUniversity3Name.indexOf("_#") + 2), greUniversity3Name.length());
                greUniversity3Name = greUniversity3Name.substring(0, greUniversity3Name.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return greUniversity3Name;
    }

    public void setGreUniversity3Name(String greUniversity3Name) {
        this.greUniversity3Name = greUniversity3Name;
    }

    @Expose
    @SerializedName("gre_university4_name")
    private String greUniversity4Name = "";
    private String greUniversity4Nameid;

    /**
     * Same split rule. A null set through the setter is caught as a NullPointerException and
     * returned as null.
     */
    public String getGreUniversity4Name() {
        try {
            if (greUniversity4Name.contains("_#")) {
                greUniversity4Nameid = greUniversity4Name.substring((greUniversity4Name.indexOf("_#") + 2), greUniversity4Name.length());
                greUniversity4Name = greUniversity4Name.substring(0, greUniversity4Name.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return greUniversity4Name;
    }

    public void setGreUniversity4Name(String greUniversity4Name) {
        this.greUniversity4Name = greUniversity4Name;
    }

    /**
     * Returns ids exactly as stored. No "_#" splitting is done on this field.
     */
    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    /**
     * JSON key "toefl_test_scheduled". It may carry an "_#" id suffix, which the getter moves into
     * toeflTestScheduledid.
     */
    @Expose
    @SerializedName("toefl_test_scheduled")
    private String toeflTestScheduled;

    private String toeflTestScheduledid;


    /**
     * The setter below does not clear toeflTestScheduledid. After a new plain value is set, the id
     * from an earlier split is still returned, until a new combined value is split.
     */
    public String getToeflTestScheduled() {
        try {
            if (toeflTestScheduled.contains("_#")) {
                toeflTestScheduledid = toeflTestScheduled.substring((toeflTestScheduled.indexOf("_#") + 2), toeflTestScheduled.length());
                toeflTestScheduled = toeflTestScheduled.substring(0, toeflTestScheduled.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return toeflTestScheduled;
    }

    public void setToeflTestScheduled(String toeflTestScheduled) {
        this.toeflTestScheduled = toeflTestScheduled;
    }

    @Expose
    @SerializedName("toefl_test_date")
    private String toeflTestDate;

    private String toeflTestDateid;

    /**
     * Splits at the first "_#" and converts the kept part through Constant.getddMMyyyy. There is
     * no null guard, so a null date is caught and null is returned.
     */
    public String getToeflTestDate() {
        try {
            if (toeflTestDate.contains("_#")) {
                toeflTestDateid = toeflTestDate.substring((toeflTestDate.indexOf("_#") + 2), toeflTestDate.length());
                toeflTestDate = toeflTestDate.substring(0, toeflTestDate.indexOf("_#"));
                toeflTestDate = Constant.getddMMyyyy(toeflTestDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toeflTestDate;
    }

    public void setToeflTestDate(String toeflTestDate) {
        this.toeflTestDate = toeflTestDate;
    }

    @Expose
    @SerializedName("toefl_test_reading")
    private String toeflTestReading;

    private String toeflTestReadingid;

    /**
     * For "27_#40", the method stores "40" in toeflTestReadingid and returns "27".
     */
    public String getToeflTestReading() {
        try {
            if (toeflTestReading.contains("_#")) {
                toeflTestReadingid = toeflTestReading.substring((toeflTestReading.indexOf("_#") + 2), toeflTestReading.length());
                toeflTestReading = toeflTestReading.substring(0, toeflTestReading.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toeflTestReading;
    }

    public void setToeflTestReading(String toeflTestReading) {
        this.toeflTestReading = toeflTestReading;
    }

    @Expose
    @SerializedName("toefl_test_listening")
    private String toeflTestListening;

    private String toeflTestListeningid;

    /**
     * Same split as reading. The part after the marker is returned later by
     * getToeflTestListeningid.
     */
    public String getToeflTestListening() {
        try {
            if (toeflTestListening.contains("_#")) {
                toeflTestListeningid = toeflTestListening.substring((toeflTestListening.indexOf("_#") + 2), toeflTestListening.length());
                toeflTestListening = toeflTestListening.substring(0, toeflTestListening.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toeflTestListening;
    }

    public void setToeflTestListening(String toeflTestListening) {
        this.toeflTestListening = toeflTestListening;
    }

    @Expose
    @SerializedName("toefl_test_writing")
    private String toeflTestWriting;

    private String toeflTestWritingid;

    /**
     * Same split rule. The field is replaced in place, so the setter is the only way to bring back
     * a value that still contains a suffix.
     */
    public String getToeflTestWriting() {
        try {
            if (toeflTestWriting.contains("_#")) {
                toeflTestWritingid = toeflTestWriting.substring((toeflTestWriting.indexOf("_#") + 2), toeflTestWriting.length());
                toeflTestWriting = toeflTestWriting.substring(0, toeflTestWriting.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toeflTestWriting;
    }

    public void setToeflTestWriting(String toeflTestWriting) {
        this.toeflTestWriting = toeflTestWriting;
    }

    @Expose
    @SerializedName("toefl_test_speaking")
    private String toeflTestSpeaking;

    private String toeflTestSpeakingid;

    /**
     * Same split rule. A value without the marker is returned unchanged, and the id stays null.
     */
    public String getToeflTestSpeaking() {
        try {
            if (toeflTestSpeaking.contains("_#")) {
                toeflTestSpeakingid = toeflTestSpeaking.substring((toeflTestSpeaking.indexOf("_#") + 2), toeflTestSpeaking.length());
                toeflTestSpeaking = toeflTestSpeaking.substring(0, toeflTestSpeaking.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toeflTestSpeaking;
    }

    public void setToeflTestSpeaking(String toeflTestSpeaking) {
        this.toeflTestSpeaking = toeflTestSpeaking;
    }

    @Expose
    @SerializedName("toefl_test_total")
    private String toeflTestTotal;

    private String toeflTestTotalid;

    /**
     * Same split rule. The id part can be read back through getToeflTestTotalid.
     */
    public String getToeflTestTotal() {
        try {
            if (toeflTestTotal.contains("_#")) {
                toeflTestTotalid = toeflTestTotal.substring((toeflTestTotal.indexOf("_#") + 2), toeflTestTotal.length());
                toeflTestTotal = toeflTestTotal.substring(0, toeflTestTotal.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toeflTestTotal;
    }

    public void setToeflTestTotal(String toeflTestTotal) {
        this.toeflTestTotal = toeflTestTotal;
    }

    /**
     * Starts as "" so that contains works before any value is set.
     */
    @Expose
    @SerializedName("toefl_test_universityname1")
    private String toeflTestUniversityname1 = "";
    private String toeflTestUniversityname1id;

    /**
     * Same first-marker split as the GRE university getters. An empty name returns "".
     */
    public String getToeflTestUniversityname1() {
        try {
            if (toeflTestUniversityname1.contains("_#")) {
                toeflTestUniversityname1id = toeflTestUniversityname1.substring((toeflTestUniversityname1.indexOf("_#") + 2), toeflTestUniversityname1.length());
                toeflTestUniversityname1 = toeflTestUniversityname1.substring(0, toeflTestUniversityname1.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toeflTestUniversityname1;
    }

    public void setToeflTestUniversityname1(String toeflTestUniversityname1) {
        this.toeflTestUniversityname1 = toeflTestUniversityname1;
    }

    @Expose
    @SerializedName("toefl_test_universityname2")
    private String toeflTestUniversityname2 = "";
    private String toeflTestUniversityname2id;

    /**
     * Same split rule. The id goes to toeflTestUniversityname2id.
     */
    public String getToeflTestUniversityname2() {
        try {
            if (toeflTestUniversityname2.contains("_#")) {
                toeflTestUniversityname2id =toeflTestUniversityname2.substring((toeflTestUniversityname2.indexOf("_#") + 2), toeflTestUniversityname2.length());
                toeflTestUniversityname2 = toeflTestUniversityname2.substring(0, toeflTestUniversityname2.indexOf("_#"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toeflTestUniversityname2;
    }

    public void setToeflTestUniversityname2(String toeflTestUniversityname2) {
        this.toeflTestUniversityname2 = toeflTestUniversityname2;
    }

    @Expose
    @SerializedName("toefl_test_universityname3")
    private String toeflTestUniversityname3 = "";
    private String toeflTestUniversityname3id;

    /**
     * Same split rule. The id goes to toeflTestUniversityname3id.
     */
    public String getToeflTestUniversityname3() {
        try {
            if (toeflTestUniversityname3.contains("_#")) {

                toeflTestUniversityname3id = toeflTestUniversityname3.substring((toeflTestUniversityname3.indexOf("_#") + 2), toeflTestUniversityname3.length());
                toeflTestUniversityname3 = toeflTestUniversityname3.substring(0, toeflTestUniversityname3.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toeflTestUniversityname3;

    }

    public void setToeflTestUniversityname3(String toeflTestUniversityname3) {
        this.toeflTestUniversityname3 = toeflTestUniversityname3;
    }

    @Expose
    @SerializedName("toefl_test_universityname4")
    private String toeflTestUniversityname4 = "";

    private String toeflTestUniversityname4id;

    /**
     * Same split rule. The id goes to toeflTestUniversityname4id.
     */
    public String getToeflTestUniversityname4() {
        try {
            if (toeflTestUniversityname4.contains("_#")) {
                toeflTestUniversityname4id = toeflTestUniversityname4.substring((toeflTestUniversityname4.indexOf("_#") + 2), toeflTestUniversityname4.length());
                toeflTestUniversityname4 = toeflTestUniversityname4.substring(0, toeflTestUniversityname4.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toeflTestUniversityname4;
    }

    public void setToeflTestUniversityname4(String toeflTestUniversityname4) {
        this.toeflTestUniversityname4 = toeflTestUniversityname4;
    }

    /**
     * JSON key "ielts_test_scheduled". Its getter checks for null before splitting.
     */
    @Expose
    @SerializedName("ielts_test_scheduled")
    private String ieltsTestScheduled;

    private String ieltsTestScheduledid;

    /**
     * The explicit null check means a missing value returns null without going through the
     * exception path.
     */
    public String getIeltsTestScheduled() {
        try {
            if (ieltsTestScheduled != null && ieltsTestScheduled.contains("_#")) {
                ieltsTestScheduledid = ieltsTestScheduled.substring((ieltsTestScheduled.indexOf("_#") + 2), ieltsTestScheduled.length());
                ieltsTestScheduled = ieltsTestScheduled.substring(0, ieltsTestScheduled.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ieltsTestScheduled;
    }

    public void setIeltsTestScheduled(String ieltsTestScheduled) {
        this.ieltsTestScheduled = ieltsTestScheduled;
    }

    /**
     * Like the other date getters, this one splits at "_#" before converting through
     * Constant.getddMMyyyy. A null field is guarded and returned directly.
     */
    public String getDuolingo_test_date() {

        try {
            if (duolingo_test_date != null && duolingo_test_date.contains("_#")) {
                duolingo_test_dateid = duolingo_test_date.substring((duolingo_test_date.indexOf("_#") + 2), duolingo_test_date.length());
                duolingo_test_date = duolingo_test_date.substring(0, duolingo_test_date.indexOf("_#"));
                duolingo_test_date = Constant.getddMMyyyy(duolingo_test_date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duolingo_test_date;

    }

    public void setDuolingo_test_date(String duolingo_test_date) {
        this.duolingo_test_date = duolingo_test_date;
    }

    /**
     * For "110_#8", duolingo_test_totalid becomes "8" and the method returns "110".
     */
    public String getDuolingo_test_total() {
        try {
            if (duolingo_test_total != null && duolingo_test_total.contains("_#")) {
                duolingo_test_totalid = duolingo_test_total.substring((duolingo_test_total.indexOf("_#") + 2), duolingo_test_total.length());
                duolingo_test_total = duolingo_test_total.substring(0, duolingo_test_total.indexOf("_#"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duolingo_test_total;
    }

    public void setDuolingo_test_total(String duolingo_test_total) {
        this.duolingo_test_total = duolingo_test_total;
    }

    @Expose
    @SerializedName("pte_test_scheduled")
    private String ptsTestScheduled;
    private String ptsTestScheduledid;

    /**
     * Guarded against null. The id part goes to ptsTestScheduledid.
     */
    public String getPtsTestScheduled() {
        try {
            if (ptsTestScheduled != null && ptsTestScheduled.contains("_#")) {
                ptsTestScheduledid = ptsTestScheduled.substring((ptsTestScheduled.indexOf("_#") + 2), ptsTestScheduled.length());
                ptsTestScheduled = ptsTestScheduled.substring(0, ptsTestScheduled.indexOf("_#"));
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
     * Receives the id that getPte_test_date cuts off. Where it is declared in the class has no
     * effect on that.
     */
    private String pteTestDateid;



    @Expose
    @SerializedName("ielts_test_date")
    private String ieltsTestDate;

    private String ieltsTestDateid;

    /**
     * Guarded against null. Only a value that carries a marker is converted through
     * Constant.getddMMyyyy.
     */
    public String getIeltsTestDate() {
        try {
            if (ieltsTestDate != null && ieltsTestDate.contains("_#")) {
                ieltsTestDateid = ieltsTestDate.substring((ieltsTestDate.indexOf("_#") + 2), ieltsTestDate.length());
                ieltsTestDate = ieltsTestDate.substring(0, ieltsTestDate.indexOf("_#"));
                ieltsTestDate = Constant.getddMMyyyy(ieltsTestDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ieltsTestDate;

    }

    public void setIeltsTestDate(String ieltsTestDate) {
        this.ieltsTestDate = ieltsTestDate;
    }

    @Expose
    @SerializedName("ielts_test_reading")
    private String ieltsTestReading;

    private String ieltsTestReadingid;


    /**
     * Guarded against null. For "7.5_#21", the method stores "21" in ieltsTestReadingid and
     * returns "7.5".
     */
    public String getIeltsTestReading() {
        try {
            if (ieltsTestReading != null && ieltsTestReading.contains("_#")) {
                ieltsTestReadingid = ieltsTestReading.substring((ieltsTestReading.indexOf("_#") + 2), ieltsTestReading.length());
                ieltsTestReading = ieltsTestReading.substring(0, ieltsTestReading.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ieltsTestReading;
    }

    public void setIeltsTestReading(String ieltsTestReading) {
        this.ieltsTestReading = ieltsTestReading;
    }

    @Expose
    @SerializedName("ielts_test_listening")
    private String ieltsTestListening;

    private String ieltsTestListeningid;

    /**
     * Guarded against null. The id part becomes readable through getIeltsTestListeningid after the
     * first call.
     */
    public String getIeltsTestListening() {
        try {
            if (ieltsTestListening != null && ieltsTestListening.contains("_#")) {
                ieltsTestListeningid = ieltsTestListening.substring((ieltsTestListening.indexOf("_#") + 2), ieltsTestListening.length());
                ieltsTestListening = ieltsTestListening.substring(0, ieltsTestListening.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ieltsTestListening;
    }

    /**
     * Guarded against null. A scheduled value without the marker is returned unchanged, and the id
     * stays null.
     */
    public String getDuolingo_test_scheduled() {
        try {
            if (duolingo_test_scheduled != null && duolingo_test_scheduled.contains("_#")) {
                duolingo_test_scheduledid = duolingo_test_scheduled.substring((duolingo_test_scheduled.indexOf("_#") + 2), duolingo_test_scheduled.length());
                duolingo_test_scheduled = duolingo_test_scheduled.substring(0, duolingo_test_scheduled.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duolingo_test_scheduled;
    }

    public void setDuolingo_test_scheduled(String duolingo_test_scheduled) {
        this.duolingo_test_scheduled = duolingo_test_scheduled;
    }

    /**
     * Plain setter. It leaves ieltsTestListeningid unchanged.
     */
    public void setIeltsTestListening(String ieltsTestListening) {
        this.ieltsTestListening = ieltsTestListening;
    }

    @Expose
    @SerializedName("ielts_test_writing")
    private String ieltsTestWriting;

    private String ieltsTestWritingid;

    /**
     * Guarded against null. It splits the same way as the other section scores.
     */
    public String getIeltsTestWriting() {
        try {
            if (ieltsTestWriting != null && ieltsTestWriting.contains("_#")) {
                ieltsTestWritingid = ieltsTestWriting.substring((ieltsTestWriting.indexOf("_#") + 2), ieltsTestWriting.length());
                ieltsTestWriting = ieltsTestWriting.substring(0, ieltsTestWriting.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ieltsTestWriting;
    }

    public void setIeltsTestWriting(String ieltsTestWriting) {
        this.ieltsTestWriting = ieltsTestWriting;
    }

    @Expose
    @SerializedName("ielts_test_speaking")
    private String ieltsTestSpeaking;

    private String ieltsTestSpeakingid;

    /**
     * Guarded against null. The id part goes to ieltsTestSpeakingid.
     */
    public String getIeltsTestSpeaking() {
        try {
            if (ieltsTestSpeaking != null && ieltsTestSpeaking.contains("_#")) {
                ieltsTestSpeakingid = ieltsTestSpeaking.substring((ieltsTestSpeaking.indexOf("_#") + 2), ieltsTestSpeaking.length());
                ieltsTestSpeaking = ieltsTestSpeaking.substring(0, ieltsTestSpeaking.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ieltsTestSpeaking;
    }

    public void setIeltsTestSpeaking(String ieltsTestSpeaking) {
        this.ieltsTestSpeaking = ieltsTestSpeaking;
    }

    @Expose
    @SerializedName("ielts_test_total")
    private String ieltsTestTotal;

    private String ieltsTestTotalid;

    /**
     * Guarded against null. The id part goes to ieltsTestTotalid.
     */
    public String getIeltsTestTotal() {
        try {
            if (ieltsTestTotal != null && ieltsTestTotal.contains("_#")) {
                ieltsTestTotalid = ieltsTestTotal.substring((ieltsTestTotal.indexOf("_#") + 2), ieltsTestTotal.length());
                ieltsTestTotal = ieltsTestTotal.substring(0, ieltsTestTotal.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ieltsTestTotal;
    }

    public void setIeltsTestTotal(String ieltsTestTotal) {
        this.ieltsTestTotal = ieltsTestTotal;
    }

    /**
     * JSON key "gmat_test_scheduled". A "_#" suffix is moved into gmatTestScheduledid on read.
     */
    @Expose
    @SerializedName("gmat_test_scheduled")
    private String gmatTestScheduled;

    private String gmatTestScheduledid;

    /**
     * Guarded against null. It uses the same first-marker split.
     */
    public String getGmatTestScheduled() {
        try {
            if (gmatTestScheduled != null && gmatTestScheduled.contains("_#")) {
                gmatTestScheduledid = gmatTestScheduled.substring((gmatTestScheduled.indexOf("_#") + 2), gmatTestScheduled.length());
                gmatTestScheduled = gmatTestScheduled.substring(0, gmatTestScheduled.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gmatTestScheduled;
    }

    public void setGmatTestScheduled(String gmatTestScheduled) {
        this.gmatTestScheduled = gmatTestScheduled;
    }

    @Expose
    @SerializedName("gmat_test_date")
    private String gmatTestDate;

    private String gmatTestDateid;

    /**
     * Unlike the other date getters, this one does not call Constant.getddMMyyyy. It returns the
     * text before "_#" exactly as received.
     */
    public String getGmatTestDate() {
        try {
            if (gmatTestDate != null && gmatTestDate.contains("_#")) {
                gmatTestDateid = gmatTestDate.substring((gmatTestDate.indexOf("_#") + 2), gmatTestDate.length());
                gmatTestDate = gmatTestDate.substring(0, gmatTestDate.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gmatTestDate;
    }

    public void setGmatTestDate(String gmatTestDate) {
        this.gmatTestDate = gmatTestDate;
    }

    @Expose
    @SerializedName("gmat_quants_score")
    private String gmatQuantsScore;

    private String gmatQuantsScoreid;

    /**
     * No null guard. A null score is caught and returned as null after the stack trace is printed.
     */
    public String getGmatQuantsScore() {
        try {
            if (gmatQuantsScore.contains("_#")) {
                gmatQuantsScoreid = gmatQuantsScore.substring((gmatQuantsScore.indexOf("_#") + 2), gmatQuantsScore.length());
                gmatQuantsScore = gmatQuantsScore.substring(0, gmatQuantsScore.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gmatQuantsScore;
    }

    public void setGmatQuantsScore(String gmatQuantsScore) {
        this.gmatQuantsScore = gmatQuantsScore;
    }

    /**
     * The field name matches its JSON key, unlike its companion id field gmatIRScoreid.
     */
    @Expose
    @SerializedName("gmat_ir_score")
    private String gmat_ir_score;


    private String gmatIRScoreid;

    /**
     * Splits at the first "_#". The id part goes to gmatIRScoreid, which none of the id getters
     * return.
     */
    public String getGmat_ir_score() {

        try {
            if (gmat_ir_score.contains("_#")) {
                gmatIRScoreid = gmat_ir_score.substring((gmat_ir_score.indexOf("_#") + 2), gmat_ir_score.length());
                gmat_ir_score = gmat_ir_score.substring(0, gmat_ir_score.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gmat_ir_score;
    }

    public void setGmat_ir_score(String gmat_ir_score) {
        this.gmat_ir_score = gmat_ir_score;
    }

    @Expose
    @SerializedName("gmat_verbal_score")
    private String gmatVerbalScore;

    private String gmatVerbalScoreid;

    /**
     * Same split rule. A null field goes through the catch and returns null.
     */
    public String getGmatVerbalScore() {
        try {
            if (gmatVerbalScore.contains("_#")) {
                gmatVerbalScoreid = gmatVerbalScore.substring((gmatVerbalScore.indexOf("_#") + 2), gmatVerbalScore.length());
                gmatVerbalScore = gmatVerbalScore.substring(0, gmatVerbalScore.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gmatVerbalScore;
    }

    public void setGmatVerbalScore(String gmatVerbalScore) {
        this.gmatVerbalScore = gmatVerbalScore;
    }

    @Expose
    @SerializedName("gmat_essay_score")
    private String gmatEssayScore;

    private String gmatEssayScoreid;

    /**
     * Same split rule. The id part goes to gmatEssayScoreid.
     */
    public String getGmatEssayScore() {
        try {
            if (gmatEssayScore.contains("_#")) {
                gmatEssayScoreid = gmatEssayScore.substring((gmatEssayScore.indexOf("_#") + 2), gmatEssayScore.length());
                gmatEssayScore = gmatEssayScore.substring(0, gmatEssayScore.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gmatEssayScore;
    }

    public void setGmatEssayScore(String gmatEssayScore) {
        this.gmatEssayScore = gmatEssayScore;
    }

    @Expose
    @SerializedName("gmat_total_score")
    private String gmatTotalScore;

    private String gmatTotalScoreid;

    /**
     * Guarded against null. For "680_#5", the method stores "5" and returns "680".
     */
    public String getGmatTotalScore() {
        try {
            if (gmatTotalScore != null && gmatTotalScore.contains("_#")) {
                gmatTotalScoreid = gmatTotalScore.substring((gmatTotalScore.indexOf("_#") + 2), gmatTotalScore.length());
                gmatTotalScore = gmatTotalScore.substring(0, gmatTotalScore.indexOf("_#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gmatTotalScore;
    }

    public void setGmatTotalScore(String gmatTotalScore) {
        this.gmatTotalScore = gmatTotalScore;
    }

    /**
     * Not exposed. It starts as "" and changes only through setFullDate.
     */
    private String fullDate = "";

    /**
     * This is the only constructor, so code that builds an instance needs a type and a fill flag.
     * When it runs, the field initializers above take effect, including the "" university names.
     */
    public TestDataDetail(String testType, Boolean isFilled) {
        this.testType = testType;
        this.isFilled = isFilled;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    /**
     * Each of these id getters returns only what the paired value getter stored. It returns null
     * before that getter has been called, and also when the value had no "_#".
     */
    public String getGreTestScheduledid() {
        return greTestScheduledid;
    }

    public String getGreTestDateid() {
        return greTestDateid;
    }

    public String getGreQuantsScoreid() {
        return greQuantsScoreid;
    }

    public String getGreVerbalScoreid() {
        return greVerbalScoreid;
    }

    public String getGreAwaScoreid() {
        return greAwaScoreid;
    }

    public String getGreTestTotalid() {
        return greTestTotalid;
    }

    public String getGreUniversity1Nameid() {
        return greUniversity1Nameid;
    }

    public String getGreUniversity2Nameid() {
        return greUniversity2Nameid;
    }

    public String getGmatTestScheduledid() {
        return gmatTestScheduledid;
    }

    public String getGmatTestDateid() {
        return gmatTestDateid;
    }

    public String getGmatTotalScoreid() {
        return gmatTotalScoreid;
    }

    public String getToeflTestScheduledid() {
        return toeflTestScheduledid;
    }

    public String getToeflTestDateid() {
        return toeflTestDateid;
    }

    public String getToeflTestReadingid() {
        return toeflTestReadingid;
    }

    public String getToeflTestListeningid() {
        return toeflTestListeningid;
    }

    public String getToeflTestWritingid() {
        return toeflTestWritingid;
    }

    public String getToeflTestSpeakingid() {
        return toeflTestSpeakingid;
    }

    public String getToeflTestTotalid() {
        return toeflTestTotalid;
    }

    public String getToeflTestUniversityname1id() {
        return toeflTestUniversityname1id;
    }

    public String getToeflTestUniversityname2id() {
        return toeflTestUniversityname2id;
    }

    public String getIeltsTestScheduledid() {
        return ieltsTestScheduledid;
    }

    public String getIeltsTestDateid() {
        return ieltsTestDateid;
    }

    public String getIeltsTestTotalid() {
        return ieltsTestTotalid;
    }

    public String getGreUniversity3Nameid() {
        return greUniversity3Nameid;
    }

    public String getGreUniversity4Nameid() {
        return greUniversity4Nameid;
    }

    public String getGmatQuantsScoreid() {
        return gmatQuantsScoreid;
    }

    public String getGmatVerbalScoreid() {
        return gmatVerbalScoreid;
    }

    public String getGmatEssayScoreid() {
        return gmatEssayScoreid;
    }

    public String getToeflTestUniversityname3id() {
        return toeflTestUniversityname3id;
    }

    public String getToeflTestUniversityname4id() {
        return toeflTestUniversityname4id;
    }

    public String getIeltsTestReadingid() {
        return ieltsTestReadingid;
    }

    public String getIeltsTestListeningid() {
        return ieltsTestListeningid;
    }

    public String getIeltsTestWritingid() {
        return ieltsTestWritingid;
    }

    public String getIeltsTestSpeakingid() {
        return ieltsTestSpeakingid;
    }

    /**
     * Returns the int set through setPosition, or 0 if it was never set.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * A null flag is replaced by true, stored back, and returned. So setFilled(null) followed by
     * isFilled() yields true, and after that the field holds true.
     */
    public Boolean isFilled() {
        return ((isFilled == null) ? isFilled = true : isFilled);
    }

    /**
     * Accepts null. The next isFilled() call turns that null into true.
     */
    public void setFilled(Boolean filled) {
        isFilled = filled;
    }

    /**
     * Returns "" unless setFullDate has stored another value, null included.
     */
    public String getFullDate() {
        return fullDate;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

}
