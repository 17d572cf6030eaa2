/*
 * Describes one admit entry as Gson maps it from JSON keys with the admits_ prefix, plus ids and
 * universityid. Most members are plain string getters and setters. The exception is
 * getAdmits_universityorgdecision: as a side effect, it copies the part of
 * admits_universitydecision after the first underscore into admitsUniversitydecisionid. That field
 * has no Gson annotations and starts as "0". Code that needs the derived id must call
 * getAdmits_universityorgdecision first, or set the id directly.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaMockInterviewOtherAdmitDetail {
    @Expose
    @SerializedName("admits_universityname")
    private String admits_universityname;
    @Expose
    @SerializedName("admits_universitydecision")
    private String admits_universitydecision;
    @Expose
    @SerializedName("admits_isfinal")
    private String admits_isfinal;
    @Expose
    @SerializedName("admits_yourdecision")
    private String admits_yourdecision;
    @Expose
    @SerializedName("admits_isorgfinal")
    private String admits_isorgfinal;
    @Expose
    @SerializedName("admits_questionairekey")
    private String admits_questionairekey;

    @Expose
    @SerializedName("admits_universityorgdecision")
    private String admits_universityorgdecision;
    @Expose
    @SerializedName("admits_orguniversityname")
    private String admits_orguniversityname;
    @Expose
    @SerializedName("admits_yourorgdecision")
    private String admits_yourorgdecision;
    @Expose
    @SerializedName("admits_universitycourse")
    private String admits_universitycourse;
    @Expose
    @SerializedName("admits_universityspecialization")
    private String admits_universityspecialization;
    /**
     * This field and admits_university_actcourse map to two distinct JSON keys and are never
     * synced, so a value sent under one key does not appear in the other field.
     */
    @Expose
    @SerializedName("admits_universityactcourse")
    private String admits_universityactcourse;
    @Expose
    @SerializedName("admits_university_actcourse")
    private String admits_university_actcourse;

    @Expose
    @SerializedName("admits_admin_isorgfinal")
    private String admits_admin_isorgfinal;

    @Expose
    @SerializedName("ids")
    private String ids;
    @Expose
    @SerializedName("universityid")
    private String universityid;

    private String admitsUniversitydecisionid="0";
    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getAdmits_universityname() {
        return admits_universityname;
    }

    public void setAdmits_universityname(String admits_universityname) {
        this.admits_universityname = admits_universityname;
    }

    public String getAdmits_universitydecision() {
        return admits_universitydecision;
    }

    public void setAdmits_universitydecision(String admits_universitydecision) {
        this.admits_universitydecision = admits_universitydecision;
    }

    public String getAdmits_yourdecision() {
        return admits_yourdecision;
    }

    public void setAdmits_yourdecision(String admits_yourdecision) {
        this.admits_yourdecision = admits_yourdecision;
    }

    public String getAdmits_isfinal() {
        return admits_isfinal;
    }

    public void setAdmits_isfinal(String admits_isfinal) {
        this.admits_isfinal = admits_isfinal;
    }

    public String getAdmits_isorgfinal() {
        return admits_isorgfinal;
    }

    public void setAdmits_isorgfinal(String admits_isorgfinal) {
        this.admits_isorgfinal = admits_isorgfinal;
    }

    public String getAdmits_questionairekey() {
        return admits_questionairekey;
    }

    public void setAdmits_questionairekey(String admits_questionairekey) {
        this.admits_questionairekey = admits_questionairekey;
    }

    /**
     * Returns admits_universityorgdecision unchanged, but first refreshes
     * admitsUniversitydecisionid from a different field, admits_universitydecision.
     */
    public String getAdmits_universityorgdecision() {
        try {
            // Runs only when the decision text contains an underscore; otherwise the id keeps what
            // it held before, which is "0" on a fresh object.
            if (admits_universitydecision != null && admits_universitydecision.contains("_")) {

                // Takes everything after the first underscore: "x_12" gives "12", "a_b_c" gives
                // "b_c", and "x_" gives the empty string. Each call parses again and overwrites
                // any value set through setAdmitsUniversitydecisionid.
                admitsUniversitydecisionid = admits_universitydecision.substring(admits_universitydecision.indexOf("_") + 1, admits_universitydecision.length());
            }
        } catch (Exception e) {
            // A failure is only printed to the error stream. The id keeps its prior value, and the
            // getter still returns admits_universityorgdecision.
            e.printStackTrace();
        }

        return admits_universityorgdecision;
    }

    public void setAdmits_universityorgdecision(String admits_universityorgdecision) {
        this.admits_universityorgdecision = admits_universityorgdecision;
    }

    public String getAdmits_orguniversityname() {
        return admits_orguniversityname;
    }

    public void setAdmits_orguniversityname(String admits_orguniversityname) {
        this.admits_orguniversityname = admits_orguniversityname;
    }

    public String getAdmits_yourorgdecision() {
        return admits_yourorgdecision;
    }

    public void setAdmits_yourorgdecision(String admits_yourorgdecision) {
        this.admits_yourorgdecision = admits_yourorgdecision;
    }

    public String getAdmits_universitycourse() {
        return admits_universitycourse;
    }

    public void setAdmits_universitycourse(String admits_universitycourse) {
        this.admits_universitycourse = admits_universitycourse;
    }

    public String getAdmits_universityspecialization() {
        return admits_universityspecialization;
    }

    public void setAdmits_universityspecialization(String admits_universityspecialization) {
        this.admits_universityspecialization = admits_universityspecialization;
    }

    public String getAdmits_universityactcourse() {
        return admits_universityactcourse;
    }

    public void setAdmits_universityactcourse(String admits_universityactcourse) {
        this.admits_universityactcourse = admits_universityactcourse;
    }

    public String getAdmits_university_actcourse() {
        return admits_university_actcourse;
    }

    public void setAdmits_university_actcourse(String admits_university_actcourse) {
        this.admits_university_actcourse = admits_university_actcourse;
    }


    public String getAdmits_admin_isorgfinal() {
        return admits_admin_isorgfinal;
    }

    public void setAdmits_admin_isorgfinal(String admits_admin_isorgfinal) {
        this.admits_admin_isorgfinal = admits_admin_isorgfinal;
    }

    public String getUniversityid() {
        return universityid;
    }

    public void setUniversityid(String universityid) {
        this.universityid = universityid;
    }

    /**
     * Returns "0" or the last value stored. The parsed value appears only after
     * getAdmits_universityorgdecision has run on decision text containing an underscore. Gson's
     * reflective mapping reads fields directly and never calls that getter.
     */
    public String getAdmitsUniversitydecisionid() {
        return admitsUniversitydecisionid;
    }

    public void setAdmitsUniversitydecisionid(String admitsUniversitydecisionid) {
        this.admitsUniversitydecisionid = admitsUniversitydecisionid;
    }
}
