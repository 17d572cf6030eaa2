/*
 * Holds one education-history row and strips record ids off its values lazily, when they are read.
 * Gson or the constructor stores raw strings such as "Bachelors_#12". Each value getter passes its
 * field to split, and when a marker is found it overwrites the field with the part before the
 * marker and stores the part after it in the paired ...id field. Every ...id getter first calls
 * its value getter, so the id comes out correctly whichever getter runs first. The split takes
 * effect once per value: afterwards the field has no marker, and later calls leave both fields as
 * they are.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Education-history row read from JSON by Gson. Each value may carry its record id after a "_#"
 * marker ("Bachelors_#12"); the getters split it off into the matching ...id field.
 */
public class EducationalDataDetail {
    /**
     * The value fields below hold raw JSON text, which may still carry a "_#id" tail until their
     * getter strips it.
     */
    @Expose
    @SerializedName("educational_instname")
    private String educationalInstname;
    @Expose
    @SerializedName("educational_department")
    private String educationalDepartment;
    @Expose
    @SerializedName("educational_scale")
    private String educationalScale;
    @Expose
    @SerializedName("educational_qualification")
    private String educationalQualification;
    @Expose
    @SerializedName("educational_level")
    private String educationalLevel;
    @Expose
    @SerializedName("educational_othercomments")
    private String educationalOthercomments;
    @Expose
    @SerializedName("educational_backlogs")
    private String educationalBacklogs;
    @Expose
    @SerializedName("educational_graddate")
    private String educationalGraddate;
    @Expose
    @SerializedName("educational_rank")
    private String educationalRank;
    @Expose
    @SerializedName("educational_marks")
    private String educationalMarks;
    @Expose
    @SerializedName("educational_agg_percent")
    private String educationalAggPercent;
    /**
     * Read from the key ids and handed back unchanged by getIds; the split logic never touches it.
     */
    @Expose
    @SerializedName("ids")
    private String ids;

    /**
     * The class has no no-argument constructor, so Gson creates parsed rows without running field
     * initialisers, and this can be null despite the true here; isFilled() covers that case.
     */
    private Boolean isFilled = true;

    /**
     * These id halves are produced by the getters; each stays null until its value getter meets a
     * marker, and none of them has a JSON key annotation.
     */
    private String educationalInstnameid;
    private String educationalDepartmentid;
    private String educationalScaleid;
    private String educationalQualificationid;
    private String educationalLevelid;
    private String educationalOthercommentsid;
    private String educationalBacklogsid;
    private String educationalGraddateid;
    private String educationalRankid;
    private String educationalMarksid;
    private String educationalAggPercentid;

    /**
     * Stores every argument as given, markers included; all id fields start null and are filled
     * only when the getters run.
     */
    public EducationalDataDetail(String educationalInstname, String educationalDepartment, String educationalScale,
                                 String educationalQualification, String educationalLevel, String educationalOthercomments,
                                 String educationalBacklogs, String educationalGraddate, String educationalRank,
                                 String educationalMarks, String educationalAggPercent, String ids, Boolean isFilled) {
        this.educationalInstname = educationalInstname;
        this.educationalDepartment = educationalDepartment;
        this.educationalScale = educationalScale;
        this.educationalQualification = educationalQualification;
        this.educationalLevel = educationalLevel;
        this.educationalOthercomments = educationalOthercomments;
        this.educationalBacklogs = educationalBacklogs;
        this.educationalGraddate = educationalGraddate;
        this.educationalRank = educationalRank;
        this.educationalMarks = educationalMarks;
        this.educationalAggPercent = educationalAggPercent;
        this.ids = ids;
        this.isFilled = isFilled;
    }

    /** Splits "value_#id" at the first marker; answers {value, id}, or {value, null} without one. */
    private static String[] split(String value) {
        // The contains check guards indexOf, which would return -1 and make substring throw; a
        // null value skips the check and yields {null, null}.
        if (value != null && value.contains("_#")) {
            // Everything before the first marker is the value and everything after it is the id:
            // "A_#1_#2" gives {"A", "1_#2"}, "_#7" gives {"", "7"}, and "A_#" gives {"A", ""}, an
            // empty but non-null id.
            return new String[]{value.substring(0, value.indexOf("_#")), value.substring(value.indexOf("_#") + 2)};
        }
        return new String[]{value, null};
    }

    public String getEducationalInstname() {
        // The field is overwritten with the bare value, so a second call finds no marker and
        // leaves the id that the first call stored.
        String[] parts = split(educationalInstname);
        if (parts[1] != null) {
            educationalInstname = parts[0];
            educationalInstnameid = parts[1];
        }
        return educationalInstname;
    }

    /**
     * Replaces only the raw value; the id field keeps its old content until a later read finds a
     * marker in the new value.
     */
    public void setEducationalInstname(String educationalInstname) {
        this.educationalInstname = educationalInstname;
    }

    public String getEducationalInstnameid() {
        // Called for its side effect, so the id is extracted even if the value was never read; its
        // return value is ignored.
        getEducationalInstname();
        return educationalInstnameid;
    }

    public String getEducationalDepartment() {
        String[] parts = split(educationalDepartment);
        // This is the same split-and-store step as for the institution name, writing
        // educationalDepartmentid; every value getter below follows this pattern.
        if (parts[1] != null) {
            educationalDepartment = parts[0];
            educationalDepartmentid = parts[1];
        }
        return educationalDepartment;
    }

    public void setEducationalDepartment(String educationalDepartment) {
        this.educationalDepartment = educationalDepartment;
    }

    public String getEducationalDepartmentid() {
        getEducationalDepartment();
        return educationalDepartmentid;
    }

    public String getEducationalScale() {
        String[] parts = split(educationalScale);
        if (parts[1] != null) {
            educationalScale = parts[0];
            educationalScaleid = parts[1];
        }
        return educationalScale;
    }

    public void setEducationalScale(String educationalScale) {
        this.educationalScale = educationalScale;
    }

    public String getEducationalScaleid() {
        getEducationalScale();
        return educationalScaleid;
    }

    public String getEducationalQualification() {
        String[] parts = split(educationalQualification);
        if (parts[1] != null) {
            educationalQualification = parts[0];
            educationalQualificationid = parts[1];
        }
        return educationalQualification;
    }

    public void setEducationalQualification(String educationalQualification) {
        this.educationalQualification = educationalQualification;
    }

    public String getEducationalQualificationid() {
        getEducationalQualification();
        return educationalQualificationid;
    }

    public String getEducationalLevel() {
        String[] parts = split(educationalLevel);
        if (parts[1] != null) {
            educationalLevel = parts[0];
            educationalLevelid = parts[1];
        }
        return educationalLevel;
    }

    public void setEducationalLevel(String educationalLevel) {
        this.educationalLevel = educationalLevel;
    }

    public String getEducationalLevelid() {
        // The level id comes out the same way: for "Masters_#3" this returns "3" and leaves
        // educationalLevel as "Masters".
        getEducationalLevel();
        return educationalLevelid;
    }

    public String getEducationalOthercomments() {
        String[] parts = split(educationalOthercomments);
        if (parts[1] != null) {
            educationalOthercomments = parts[0];
            educationalOthercommentsid = parts[1];
        }
        return educationalOthercomments;
    }

    public void setEducationalOthercomments(String educationalOthercomments) {
        this.educationalOthercomments = educationalOthercomments;
    }

    public String getEducationalOthercommentsid() {
        getEducationalOthercomments();
        return educationalOthercommentsid;
    }

    public String getEducationalBacklogs() {
        String[] parts = split(educationalBacklogs);
        if (parts[1] != null) {
            educationalBacklogs = parts[0];
            educationalBacklogsid = parts[1];
        }
        return educationalBacklogs;
    }

    public void setEducationalBacklogs(String educationalBacklogs) {
        this.educationalBacklogs = educationalBacklogs;
    }

    public String getEducationalBacklogsid() {
        getEducationalBacklogs();
        return educationalBacklogsid;
    }

    public String getEducationalGraddate() {
        String[] parts = split(educationalGraddate);
        if (parts[1] != null) {
            educationalGraddate = parts[0];
            educationalGraddateid = parts[1];
        }
        return educationalGraddate;
    }

    public void setEducationalGraddate(String educationalGraddate) {
        this.educationalGraddate = educationalGraddate;
    }

    public String getEducationalGraddateid() {
        getEducationalGraddate();
        return educationalGraddateid;
    }

    public String getEducationalRank() {
        String[] parts = split(educationalRank);
        if (parts[1] != null) {
            educationalRank = parts[0];
            educationalRankid = parts[1];
        }
        return educationalRank;
    }

    public void setEducationalRank(String educationalRank) {
        this.educationalRank = educationalRank;
    }

    public String getEducationalRankid() {
        getEducationalRank();
        return educationalRankid;
    }

    public String getEducationalMarks() {
        String[] parts = split(educationalMarks);
        // Marks stay strings and the split does no number parsing, so "85.5_#9" yields the value
        // "85.5" and the id "9".
        if (parts[1] != null) {
            educationalMarks = parts[0];
            educationalMarksid = parts[1];
        }
        return educationalMarks;
    }

    public void setEducationalMarks(String educationalMarks) {
        this.educationalMarks = educationalMarks;
    }

    public String getEducationalMarksid() {
        getEducationalMarks();
        return educationalMarksid;
    }

    /**
     * Splits like the other getters but returns the id half; afterwards educationalAggPercent
     * holds only the bare percentage.
     */
    public String getEducationalAggPercentid() {
        String[] parts = split(educationalAggPercent);
        if (parts[1] != null) {
            educationalAggPercent = parts[0];
            educationalAggPercentid = parts[1];
        }
        return educationalAggPercentid;
    }

    /**
     * Returned as stored; unlike the value fields, it is never passed to split.
     */
    public String getIds() {
        return ids;
    }

    /** A null is replaced by true and kept, so this never returns null. */
    public Boolean isFilled() {
        if (isFilled == null) {
            isFilled = true;
        }
        return isFilled;
    }

    /**
     * Accepts null; isFilled() then turns it into true on its next call.
     */
    public void setFilled(Boolean filled) {
        isFilled = filled;
    }
}
