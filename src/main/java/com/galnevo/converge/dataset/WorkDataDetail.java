/*
 * Models one work-experience entry that Gson reads from or writes to JSON, with keys mapped by
 * @SerializedName. The getters for course name, company name, designation, duration and
 * description split a stored value of the form text_#id. They keep the text in the field and move
 * the part after the marker into a matching *id field. Because that split changes the object, each
 * *id getter returns null until the matching text getter has run on a value that contains the
 * marker.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkDataDetail {
    @Expose
    @SerializedName("work_course_name")
    private String workCourseName;
    @Expose
    @SerializedName("work_company_name")
    private String workCompanyName;
    @Expose
    @SerializedName("work_description")
    private String workDescription;
    @Expose
    @SerializedName("work_attachment_id")
    private String workAttachmentId;
    @Expose
    @SerializedName("ids")
    private String ids;
    @Expose
    @SerializedName("work_designation")
    private String workDesignation;
    @Expose
    @SerializedName("work_duration")
    private String workDuration;

    private Boolean isFilled = true;

    /**
     * Fills the five text fields and the flag; ids and workAttachmentId stay null until their
     * setters run.
     */
    public WorkDataDetail(String workCourseName, String workCompanyName, String workDesignation, String workDuration, String workDescription,
                          Boolean isFilled){
        this.workCourseName = workCourseName;
        this.workCompanyName = workCompanyName;
        this.workDesignation = workDesignation;
        this.workDuration = workDuration;
        this.workDescription = workDescription;
        this.isFilled = isFilled;
    }

    /**
     * Splits at the first _# only: "Engineer_#42" leaves workCourseName as "Engineer" and
     * workCourseNameid as "42", while "a_#b_#c" gives "a" and "b_#c". After the split the field
     * holds no marker, so later calls return the same text and leave the id alone. Any exception
     * is printed and the field is returned as it stands.
     */
    public String getWorkCourseName() {
        try{
            if(workCourseName != null && workCourseName.contains("_#")) {
                workCourseNameid = workCourseName.substring(workCourseName.indexOf("_#")+2, workCourseName.length());
                workCourseName = workCourseName.substring(0, workCourseName.indexOf("_#"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return workCourseName;
    }

    /**
     * Stores the raw value; any marker in it is split off on the next getter call.
     */
    public void setWorkCourseName(String workCourseName) {
        this.workCourseName = workCourseName;
    }

    /**
     * Same first-marker split as getWorkCourseName, filling workCompanyNameid.
     */
    public String getWorkCompanyName() {
        try{
            if(workCompanyName!=null && workCompanyName.contains("_#")) {
                workCompanyNameid = workCompanyName.substring(workCompanyName.indexOf("_#")+2, workCompanyName.length());
                workCompanyName = workCompanyName.substring(0, workCompanyName.indexOf("_#"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return workCompanyName;
    }

    public void setWorkCompanyName(String workCompanyName) {
        this.workCompanyName = workCompanyName;
    }

    /**
     * Same first-marker split, filling workDesignationid.
     */
    public String getWorkDesignation() {
        try{
            if(workDesignation != null && workDesignation.contains("_#")) {
                workDesignationid = workDesignation.substring(workDesignation.indexOf("_#")+2, workDesignation.length());
                workDesignation = workDesignation.substring(0, workDesignation.indexOf("_#"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return workDesignation;
    }

    public void setWorkDesignation(String workDesignation) {
        this.workDesignation = workDesignation;
    }

    /**
     * Same first-marker split, filling workDurationid.
     */
    public String getWorkDuration() {
        try{
            if(workDuration != null && workDuration.contains("_#")) {
                workDurationid = workDuration.substring(workDuration.indexOf("_#")+2, workDuration.length());
                workDuration = workDuration.substring(0, workDuration.indexOf("_#"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return workDuration;
    }

    public void setWorkDuration(String workDuration) {
        this.workDuration = workDuration;
    }

    /**
     * Same first-marker split, filling workDescriptionid.
     */
    public String getWorkDescription() {
        try{
            if(workDescription != null && workDescription.contains("_#")) {
                workDescriptionid = workDescription.substring(workDescription.indexOf("_#")+2, workDescription.length());
                workDescription = workDescription.substring(0, workDescription.indexOf("_#"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return workDescription;
    }

    public void setWorkDescription(String workDescription) {
        this.workDescription = workDescription;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getWorkAttachmentId() {
        return workAttachmentId;
    }

    public void setWorkAttachmentId(String workAttachmentId) {
        this.workAttachmentId = workAttachmentId;
    }

    /**
     * These id fields are written only by the text getters above, never by the constructor or a
     * setter, and they carry no Gson annotations.
     */
    private String workCourseNameid;
    private String workCompanyNameid;
    private String workDesignationid;
    private String workDurationid;
    private String workDescriptionid;

    public String getWorkCourseNameid() {
        return workCourseNameid;
    }

    public String getWorkCompanyNameid() {
        return workCompanyNameid;
    }

    public String getWorkDesignationid() {
        return workDesignationid;
    }

    public String getWorkDurationid() {
        return workDurationid;
    }

    public String getWorkDescriptionid() {
        return workDescriptionid;
    }

    /**
     * Replaces a null flag with true and stores it, so callers never get null back. A null passed
     * to setFilled or to the constructor is therefore read as true.
     */
    public Boolean isFilled() {
        if(isFilled == null){
            isFilled = true;
        }
        return isFilled;
    }

    public void setFilled(Boolean filled) {
        isFilled = filled;
    }
}
