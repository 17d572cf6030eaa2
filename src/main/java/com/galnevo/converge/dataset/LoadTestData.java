/*
 * Holds one decoded JSON object whose keys are bound by Gson to fields through @SerializedName, so
 * the annotation string, not the Java field name, decides which key fills which field. Three keys
 * hold single nested objects and the rest hold lists, mostly of strings, one of floats and two of
 * nested element types. Nothing is computed: each getter returns the stored reference and each
 * setter replaces it, so the object is filled by Gson or by hand and then read. @Expose only
 * matters when the Gson instance excludes fields that lack it.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoadTestData {

   /**
    * A single nested object, not a list; it stays null when the JSON has no such key.
    */
   @SerializedName("GMATSCORE")
    @Expose
    private GMATSCORE gMATSCORE;
    @SerializedName("GRE")
    @Expose
    private GRE gRE;
    @SerializedName("TOEFL")
    @Expose
    private TOEFL tOEFL;
    /**
     * Lists start at null rather than an empty list, so a response without the key leaves null
     * here and callers must check before iterating; an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("GMAT")
    @Expose
    private List<String> gMAT = null;
    @SerializedName("IELTS")
    @Expose
    private TOEFL iELTS = null;
    @SerializedName("IELTS_TOTAL")
    @Expose
    private List<String> iELTSTOTAL = null;
    @SerializedName("DUOLINGOENGLISH_OVERALL")
    @Expose
    private List<String> DUOLINGOENGLISH_OVERALL = null;
    @SerializedName("GRE_TOTAL")
    @Expose
    private List<String> GRE_TOTAL = null;
    @SerializedName("PTEACADEMIC_OVERALL")
    @Expose
    private List<String> PTEACADEMIC_OVERALL = null;
    @SerializedName("ACADS_TOTAL")
    @Expose
    private List<String> ACADS_TOTAL = null;
    /**
     * The only list typed as Float, so Gson reads its elements as numbers, e.g. [650, 700] becomes
     * 650.0f and 700.0f, while the String lists keep their values as text.
     */
    @SerializedName("GMATSCORE_TOTAL")
    @Expose
    private List<Float> gMATSCORETOTAL = null;
    /**
     * Elements are decoded into nested objects of the element type rather than into strings.
     */
    @SerializedName("persuing_graduated")
    @Expose
    private List<PersuingGraduated> persuingGraduated = null;
    @SerializedName("field_of_study")
    @Expose
    private List<FieldOfStudy> fieldOfStudy = null;
    @SerializedName("application_year")
    @Expose
    private List<String> applicationYear = null;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<String> getDUOLINGOENGLISH_OVERALL() {
        return DUOLINGOENGLISH_OVERALL;
    }

    public void setDUOLINGOENGLISH_OVERALL(List<String> DUOLINGOENGLISH_OVERALL) {
        this.DUOLINGOENGLISH_OVERALL = DUOLINGOENGLISH_OVERALL;
    }


    public List<String> getGRE_TOTAL() {
        return GRE_TOTAL;
    }

    public void setGRE_TOTAL(List<String> GRE_TOTAL) {
        this.GRE_TOTAL = GRE_TOTAL;
    }


    public List<String> getPTEACADEMIC_OVERALL() {
        return PTEACADEMIC_OVERALL;
    }

    public void setPTEACADEMIC_OVERALL(List<String> PTEACADEMIC_OVERALL) {
        this.PTEACADEMIC_OVERALL = PTEACADEMIC_OVERALL;
    }

    public List<String> getACADS_TOTAL() {
        return ACADS_TOTAL;
    }

    public void setACADS_TOTAL(List<String> ACADS_TOTAL) {
        this.ACADS_TOTAL = ACADS_TOTAL;
    }

    public GRE getGRE() {
        return gRE;
    }

    public void setGRE(GRE gRE) {
        this.gRE = gRE;
    }

    public TOEFL getTOEFL() {
        return tOEFL;
    }

    public void setTOEFL(TOEFL tOEFL) {
        this.tOEFL = tOEFL;
    }

    public List<String> getGMAT() {
        return gMAT;
    }

    public void setGMAT(List<String> gMAT) {
        this.gMAT = gMAT;
    }

    public TOEFL getIELTS() {
        return iELTS;
    }

    public void setIELTS(TOEFL iELTS) {
        this.iELTS = iELTS;
    }

    public List<PersuingGraduated> getPersuingGraduated() {
        return persuingGraduated;
    }

    public void setPersuingGraduated(List<PersuingGraduated> persuingGraduated) {
        this.persuingGraduated = persuingGraduated;
    }

    public List<FieldOfStudy> getFieldOfStudy() {
        return fieldOfStudy;
    }

    public void setFieldOfStudy(List<FieldOfStudy> fieldOfStudy) {
        this.fieldOfStudy = fieldOfStudy;
    }

    public List<String> getApplicationYear() {
        return applicationYear;
    }

    public void setApplicationYear(List<String> applicationYear) {
        this.applicationYear = applicationYear;
    }

    /**
     * The lower-case letter after get follows the field name; the key read is still IELTS_TOTAL.
     */
    public List<String> getiELTSTOTAL() {
        return iELTSTOTAL;
    }

    public void setiELTSTOTAL(List<String> iELTSTOTAL) {
        this.iELTSTOTAL = iELTSTOTAL;
    }

    public List<Float> getgMATSCORETOTAL() {
        return gMATSCORETOTAL;
    }

    public void setgMATSCORETOTAL(List<Float> gMATSCORETOTAL) {
        this.gMATSCORETOTAL = gMATSCORETOTAL;
    }

    public GMATSCORE getgMATSCORE() {
        return gMATSCORE;
    }

    public void setgMATSCORE(GMATSCORE gMATSCORE) {
        this.gMATSCORE = gMATSCORE;
    }
}
