/*
 * Holds one row of per-university figures parsed by Gson: the university name and id, a linked
 * course name, and academic, GRE, TOEFL and work-experience values, all as strings.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UniversityExStudentDataDetail {

    @SerializedName("universityname")
    @Expose
    private String universityname;

    /**
     * The JSON key is university_id while the field is universityid. Its accessors sit at the end
     * of the class, after the other pairs.
     */
    @SerializedName("university_id")
    @Expose
    private String universityid;

    @SerializedName("linkcoursename")
    @Expose
    private String linkcoursename;

    @SerializedName("acads")
    @Expose
    private String acads;

    /**
     * The GRE values come from four separate keys with no relation enforced here. gretotal is not
     * computed from grequant and greverbal, so it holds only what the server sent.
     */
    @SerializedName("grequant")
    @Expose
    private String grequant;

    @SerializedName("greverbal")
    @Expose
    private String greverbal;

    @SerializedName("gre")
    @Expose
    private String gre;

    @SerializedName("gretotal")
    @Expose
    private String gretotal;

    /**
     * Gson's String adapter stores JSON numbers as text, so a TOEFL value sent as 100 arrives as
     * "100". It has to be parsed before any numeric comparison, and a missing key gives null.
     */
    @SerializedName("toefl")
    @Expose
    private String toefl;

    @SerializedName("workexp")
    @Expose
    private String workexp;

    public String getUniversityname() {
        return universityname;
    }

    public void setUniversityname(String universityname) {
        this.universityname = universityname;
    }

    public String getLinkcoursename() {
        return linkcoursename;
    }

    public void setLinkcoursename(String linkcoursename) {
        this.linkcoursename = linkcoursename;
    }

    public String getAcads() {
        return acads;
    }

    public void setAcads(String acads) {
        this.acads = acads;
    }

    public String getGrequant() {
        return grequant;
    }

    public void setGrequant(String grequant) {
        this.grequant = grequant;
    }

    public String getGreverbal() {
        return greverbal;
    }

    public void setGreverbal(String greverbal) {
        this.greverbal = greverbal;
    }

    public String getGre() {
        return gre;
    }

    public void setGre(String gre) {
        this.gre = gre;
    }

    public String getGretotal() {
        return gretotal;
    }

    public void setGretotal(String gretotal) {
        this.gretotal = gretotal;
    }

    public String getToefl() {
        return toefl;
    }

    public void setToefl(String toefl) {
        this.toefl = toefl;
    }

    public String getWorkexp() {
        return workexp;
    }

    public void setWorkexp(String workexp) {
        this.workexp = workexp;
    }

    public String getUniversityid() {
        return universityid;
    }

    public void setUniversityid(String universityid) {
        this.universityid = universityid;
    }
}
