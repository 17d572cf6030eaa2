/*
 * Holds one course certificate entry: type, name and description text, plus an attachment id, ids
 * and a filled flag. The type, name and description getters split their stored value at the first
 * "_#", keep the text before it and move the text after it into a matching id field. As a result,
 * getCourseTypeid, getCourseNameid and getCourseDescriptionid return null until the matching text
 * getter has run on a value that contains the marker. The only constructor sets type, name,
 * description and the flag.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseCertificateDataDetail {

    @SerializedName("course_attachment_id")
    @Expose
    private String courseAttachmentId;

    @SerializedName("course_type")
    @Expose
    private String courseType;

    @SerializedName("course_name")
    @Expose
    private String courseName;

    @SerializedName("course_description")
    @Expose
    private String courseDescription;

    @SerializedName("ids")
    @Expose
    private String ids;

    private String courseNameid;
    private String courseTypeid;
    private String courseDescriptionid;
    /**
     * Defaults to true. isFilled() also treats a null value as true.
     */
    private Boolean isFilled=true;


    public CourseCertificateDataDetail(String courseType, String courseName,
                                       String courseDescription,Boolean isFilled) {
        this.courseType = courseType;
        this.courseName = courseName;
        this.courseDescription = courseDescription;
        this.isFilled = isFilled;
    }

    public String getCourseType() {

        try{
            // Example: "Degree_#7" leaves courseType as "Degree" and courseTypeid as "7", and the
            // +2 skips both marker characters. The kept part holds no "_#", so repeated calls
            // change nothing further.
            if(courseType!=null && courseType.contains("_#")){
                courseTypeid=courseType.substring(courseType.indexOf("_#")+2,
                        courseType.length());
                courseType=courseType.substring(0,
                        courseType.indexOf("_#"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCourseName() {

        try{
            // Same split as getCourseType, filling courseNameid.
            if(courseName!=null && courseName.contains("_#")){
                courseNameid=courseName.substring(courseName.indexOf("_#")+2,
                        courseName.length());
                courseName=courseName.substring(0,
                        courseName.indexOf("_#"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseTypeid() {
        return courseTypeid;

    }

    public String getCourseNameid() {
        return courseNameid;
    }

    public String getCourseDescriptionid() {
        return courseDescriptionid;
    }

    public String getCourseDescription() {

        try{
            // Same split again, filling courseDescriptionid. A new value set later keeps the old
            // id until this getter runs.
            if(courseDescription!=null && courseDescription.contains("_#")){
                courseDescriptionid=courseDescription.substring(courseDescription.indexOf("_#")+2,
                        courseDescription.length());
                courseDescription=courseDescription.substring(0,
                        courseDescription.indexOf("_#"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return courseDescription;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getCourseAttachmentId() { return courseAttachmentId; }
    public void setCourseAttachmentId(String courseAttachmentId) { this.courseAttachmentId = courseAttachmentId; }

    public Boolean isFilled() {
        // A null value is replaced with true and stored, so this getter never returns null and
        // setFilled(null) reads back as true.
        if(isFilled==null){
            isFilled=true;
        }
        return isFilled;
    }

    public void setFilled(Boolean filled) {
        isFilled = filled;
    }
}
