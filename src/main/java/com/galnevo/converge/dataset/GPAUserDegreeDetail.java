/*
 * Binds one user's degree record from JSON through Gson as a flat set of string fields plus a
 * nested GPAUserDegreeFinalGPARangeDetail under "finalgparange". Each field is read and written
 * only through its own getter and setter, with no parsing, checks or derived values, so scores,
 * ranks and counts stay the strings the JSON carried. No field has an initial value, so any key
 * missing from the input reads back as null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GPAUserDegreeDetail {

    /**
     * Stored as a String like every other field here; nothing in the class converts it, so the
     * caller must interpret any flag or number it holds.
     */
    @SerializedName("counsellor_calculated")
    @Expose
    private String counsellor_calculated;

    /**
     * Holds the month and year as one string in whatever format the JSON used; the class does not
     * split or validate it.
     */
    @SerializedName("gpa_month_year_of_graduation")
    @Expose
    private String gpa_month_year_of_graduation;

    /**
     * The scale is kept beside the scores but is never applied to them; any conversion between
     * them happens outside this class.
     */
    @SerializedName("grading_scale")
    @Expose
    private String grading_scale;

    /**
     * The "gpa_overall_" fields form one group, and each is independent, so setting one never
     * touches the others.
     */
    @SerializedName("gpa_overall_avg_score")
    @Expose
    private String gpa_overall_avg_score;

    @SerializedName("gpa_overall_highest_score")
    @Expose
    private String gpa_overall_highest_score;

    @SerializedName("gpa_overall_no_students")
    @Expose
    private String gpa_overall_no_students;

    @SerializedName("gpa_overall_kts")
    @Expose
    private String gpa_overall_kts;

    /**
     * Rank and student count are strings, so comparing them as numbers needs parsing first, and a
     * missing key gives null rather than zero.
     */
    @SerializedName("gpa_overall_rank")
    @Expose
    private String gpa_overall_rank;

    @SerializedName("gpa_overall_remarks")
    @Expose
    private String gpa_overall_remarks;

    /**
     * Course, institute and educational level are stored exactly as received; the class does not
     * check that they agree with each other.
     */
    @SerializedName("gpa_selected_course")
    @Expose
    private String gpa_selected_course;

    @SerializedName("gpa_selected_institute")
    @Expose
    private String gpa_selected_institute;

    @SerializedName("gpa_selected_educational_level")
    @Expose
    private String gpa_selected_educational_level;
    /**
     * "gpa_id" and "ids" are separate keys and are stored independently.
     */
    @SerializedName("gpa_id")
    @Expose
    private String gpa_id;
    /**
     * The "gpa_sr_" fields come in two parallel sets, one without a suffix and one ending in "_1",
     * each with average, highest score, student count, remarks, rank and kts. The declarations
     * interleave the two sets, so check the suffix before editing a field.
     */
    @SerializedName("gpa_sr_average_score")
    @Expose
    private String gpa_sr_average_score;
    @SerializedName("gpa_sr_rank")
    @Expose
    private String gpa_sr_rank;
    @SerializedName("gpa_sr_no_students")
    @Expose
    private String gpa_sr_no_students;
    @SerializedName("gpa_sr_remarks")
    @Expose
    private String gpa_sr_remarks;
    /**
     * Starts the "_1" set, but "gpa_sr_highest_score" and "gpa_sr_kts" from the unsuffixed set are
     * declared among these fields further down.
     */
    @SerializedName("gpa_sr_average_score_1")
    @Expose
    private String gpa_sr_average_score_1;
    @SerializedName("gpa_sr_highest_score_1")
    @Expose
    private String gpa_sr_highest_score_1;
    @SerializedName("gpa_sr_no_students_1")
    @Expose
    private String gpa_sr_no_students_1;
    @SerializedName("gpa_sr_remarks_1")
    @Expose
    private String gpa_sr_remarks_1;
    @SerializedName("gpa_sr_highest_score")
    @Expose
    private String gpa_sr_highest_score;
    @SerializedName("gpa_sr_rank_1")
    @Expose
    private String gpa_sr_rank_1;

    /**
     * Declared next to its "_1" twin; both are plain strings, and nothing links one to the other.
     */
    @SerializedName("gpa_sr_kts")
    @Expose
    private String gpa_sr_kts;

    @SerializedName("gpa_sr_kts_1")
    @Expose
    private String gpa_sr_kts_1;

    @SerializedName("ids")
    @Expose
    private String ids;

    /**
     * A nested object with its own "srjr1", "srjr2" and "overall" keys; it stays null when the key
     * is absent, so callers must check it before reading its fields.
     */
    @SerializedName("finalgparange")
    @Expose
    private GPAUserDegreeFinalGPARangeDetail finalgparange;

    /**
     * The accessors are in a different order from the fields, but each getter returns and each
     * setter replaces only its own field.
     */
    public String getGpa_selected_course() {
        return gpa_selected_course;
    }

    public void setGpa_selected_course(String gpa_selected_course) {
        this.gpa_selected_course = gpa_selected_course;
    }

    public String getGpa_selected_institute() {
        return gpa_selected_institute;
    }

    public void setGpa_selected_institute(String gpa_selected_institute) {
        this.gpa_selected_institute = gpa_selected_institute;
    }

    public String getGpa_month_year_of_graduation() {
        return gpa_month_year_of_graduation;
    }

    public void setGpa_month_year_of_graduation(String gpa_month_year_of_graduation) {
        this.gpa_month_year_of_graduation = gpa_month_year_of_graduation;
    }

    public String getGrading_scale() {
        return grading_scale;
    }

    public void setGrading_scale(String grading_scale) {
        this.grading_scale = grading_scale;
    }

    public String getGpa_overall_avg_score() {
        return gpa_overall_avg_score;
    }

    public void setGpa_overall_avg_score(String gpa_overall_avg_score) {
        this.gpa_overall_avg_score = gpa_overall_avg_score;
    }

    public String getGpa_overall_rank() {
        return gpa_overall_rank;
    }

    public void setGpa_overall_rank(String gpa_overall_rank) {
        this.gpa_overall_rank = gpa_overall_rank;
    }

    public String getGpa_overall_highest_score() {
        return gpa_overall_highest_score;
    }

    public void setGpa_overall_highest_score(String gpa_overall_highest_score) {
        this.gpa_overall_highest_score = gpa_overall_highest_score;
    }

    public String getGpa_overall_no_students() {
        return gpa_overall_no_students;
    }

    public void setGpa_overall_no_students(String gpa_overall_no_students) {
        this.gpa_overall_no_students = gpa_overall_no_students;
    }

    public String getGpa_overall_remarks() {
        return gpa_overall_remarks;
    }

    public void setGpa_overall_remarks(String gpa_overall_remarks) {
        this.gpa_overall_remarks = gpa_overall_remarks;
    }

    public String getGpa_selected_educational_level() {
        return gpa_selected_educational_level;
    }

    public void setGpa_selected_educational_level(String gpa_selected_educational_level) {
        this.gpa_selected_educational_level = gpa_selected_educational_level;
    }

    public String getGpa_id() {
        return gpa_id;
    }

    public void setGpa_id(String gpa_id) {
        this.gpa_id = gpa_id;
    }

    public String getGpa_sr_average_score() {
        return gpa_sr_average_score;
    }

    public void setGpa_sr_average_score(String gpa_sr_average_score) {
        this.gpa_sr_average_score = gpa_sr_average_score;
    }

    public String getGpa_sr_rank() {
        return gpa_sr_rank;
    }

    public void setGpa_sr_rank(String gpa_sr_rank) {
        this.gpa_sr_rank = gpa_sr_rank;
    }

    public String getGpa_sr_no_students() {
        return gpa_sr_no_students;
    }

    public void setGpa_sr_no_students(String gpa_sr_no_students) {
        this.gpa_sr_no_students = gpa_sr_no_students;
    }

    public String getGpa_sr_remarks() {
        return gpa_sr_remarks;
    }

    public void setGpa_sr_remarks(String gpa_sr_remarks) {
        this.gpa_sr_remarks = gpa_sr_remarks;
    }

    public String getGpa_sr_average_score_1() {
        return gpa_sr_average_score_1;
    }

    public void setGpa_sr_average_score_1(String gpa_sr_average_score_1) {
        this.gpa_sr_average_score_1 = gpa_sr_average_score_1;
    }

    public String getGpa_sr_highest_score_1() {
        return gpa_sr_highest_score_1;
    }

    public void setGpa_sr_highest_score_1(String gpa_sr_highest_score_1) {
        this.gpa_sr_highest_score_1 = gpa_sr_highest_score_1;
    }

    public String getGpa_sr_no_students_1() {
        return gpa_sr_no_students_1;
    }

    public void setGpa_sr_no_students_1(String gpa_sr_no_students_1) {
        this.gpa_sr_no_students_1 = gpa_sr_no_students_1;
    }

    public String getGpa_sr_remarks_1() {
        return gpa_sr_remarks_1;
    }

    public void setGpa_sr_remarks_1(String gpa_sr_remarks_1) {
        this.gpa_sr_remarks_1 = gpa_sr_remarks_1;
    }

    public String getGpa_sr_highest_score() {
        return gpa_sr_highest_score;
    }

    public void setGpa_sr_highest_score(String gpa_sr_highest_score) {
        this.gpa_sr_highest_score = gpa_sr_highest_score;
    }

    public String getGpa_sr_rank_1() {
        return gpa_sr_rank_1;
    }

    public void setGpa_sr_rank_1(String gpa_sr_rank_1) {
        this.gpa_sr_rank_1 = gpa_sr_rank_1;
    }

    public String getGpa_sr_kts() {
        return gpa_sr_kts;
    }

    public void setGpa_sr_kts(String gpa_sr_kts) {
        this.gpa_sr_kts = gpa_sr_kts;
    }

    public String getGpa_sr_kts_1() {
        return gpa_sr_kts_1;
    }

    public void setGpa_sr_kts_1(String gpa_sr_kts_1) {
        this.gpa_sr_kts_1 = gpa_sr_kts_1;
    }

    public String getGpa_overall_kts() {
        return gpa_overall_kts;
    }

    public void setGpa_overall_kts(String gpa_overall_kts) {
        this.gpa_overall_kts = gpa_overall_kts;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public GPAUserDegreeFinalGPARangeDetail getFinalgparange() {
        return finalgparange;
    }

    /**
     * Stores the given object by reference, so later changes made through that object's setters
     * show through getFinalgparange.
     */
    public void setFinalgparange(GPAUserDegreeFinalGPARangeDetail finalgparange) {
        this.finalgparange = finalgparange;
    }

    /**
     * Declared first among the fields but accessed last; it returns the raw string and has no
     * default.
     */
    public String getCounsellor_calculated() {
        return counsellor_calculated;
    }

    public void setCounsellor_calculated(String counsellor_calculated) {
        this.counsellor_calculated = counsellor_calculated;
    }

}
