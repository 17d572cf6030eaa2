/*
 * Holds one counsellor recommendation parsed by Gson, with course and specialization values,
 * confirmation and status strings, HTML content and a list of article items. Two getters do more
 * than return a field. getSelectCourse and getCourseSpecialization split their value at the first
 * underscore, keep the text before it and store the rest in a private id field. The split rewrites
 * the stored field, so the first call changes what later calls return.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CounsellorRecommendDataDetail {

    /**
     * counsellor, course_id and specialization_id start as empty strings, so they are non-null
     * when the JSON omits them. The other strings start as null.
     */
    @SerializedName("counsellor")
    @Expose
    private String counsellor="";

    @SerializedName("course_id")
    @Expose
    private String course_id="";

    @SerializedName("specialization_id")
    @Expose
    private String specialization_id="";

    @SerializedName("course_specialization_value")
    @Expose
    private String course_specialization_value;

    @SerializedName("select_course")
    @Expose
    private String selectCourse;

    @SerializedName("featured_image")
    @Expose
    private String featured_image;

    @SerializedName("course_specialization")
    @Expose
    private String courseSpecialization;

    @SerializedName("counsellor_confirm")
    @Expose
    private String counsellorConfirm;

    @SerializedName("act_counsellor_confirm")
    @Expose
    private String actCounsellorConfirm;

    @SerializedName("specialization_status")
    @Expose
    private String specializationStatus;

    @SerializedName("ids")
    @Expose
    private String ids;

    @SerializedName("contid")
    @Expose
    private String contid;

    @SerializedName("guid")
    @Expose
    private String guid;

    @SerializedName("cdisplay")
    @Expose
    private String cdisplay;

    @SerializedName("html_content")
    @Expose
    private HtmlContent htmlContent;

    @SerializedName("article_content")
    @Expose
    private List<ArticleContent> articlecontent = null;

    /**
     * Filled only as a side effect of getSelectCourse and getCourseSpecialization. Both stay null
     * until those getters run on a value that contains an underscore.
     */
    private String selectCourseId;

    private String courseSpecializationId;

    public String getSelectCourse() {

        try{
        // Example: "MS_42" leaves selectCourse as "MS" and selectCourseId as "42". With "a_b_c"
        // the id becomes "b_c" and the course "a". The kept prefix never contains an underscore,
        // so later calls leave the field unchanged.
        if(selectCourse!=null && selectCourse.contains("_")){
            // The id is cut first because it is taken from the full value, before the field is
            // shortened.
            selectCourseId=selectCourse.substring(selectCourse.indexOf("_")+1,
                                selectCourse.length());
            selectCourse=selectCourse.substring(0,
                         selectCourse.indexOf("_"));
        }
        }catch (Exception e){
            e.printStackTrace();
        }


        return selectCourse;
    }

    public String getFeatured_image() {
        return featured_image;
    }

    public void setFeatured_image(String featured_image) {
        this.featured_image = featured_image;
    }


    /**
     * Setting a new value does not clear selectCourseId. It keeps its old value until
     * getSelectCourse splits the new one.
     */
    public void setSelectCourse(String selectCourse) {
        this.selectCourse = selectCourse;
    }

    public String getCourseSpecialization() {
        try{
            // Same split as getSelectCourse: "Finance_9" becomes "Finance", with
            // courseSpecializationId "9".
            if(courseSpecialization!=null && courseSpecialization.contains("_")){
                courseSpecializationId=courseSpecialization.substring(courseSpecialization.indexOf("_")+1,
                        courseSpecialization.length());
                courseSpecialization=courseSpecialization.substring(0,
                        courseSpecialization.indexOf("_"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return courseSpecialization;
    }

    /**
     * As with setSelectCourse, courseSpecializationId keeps its previous value until the getter
     * splits the new text.
     */
    public void setCourseSpecialization(String courseSpecialization) {
        this.courseSpecialization = courseSpecialization;
    }

    public String getCounsellorConfirm() {
        return counsellorConfirm;
    }

    public void setCounsellorConfirm(String counsellorConfirm) {
        this.counsellorConfirm = counsellorConfirm;
    }

    public String getActCounsellorConfirm() {
        return actCounsellorConfirm;
    }

    public void setActCounsellorConfirm(String actCounsellorConfirm) {
        this.actCounsellorConfirm = actCounsellorConfirm;
    }

    public String getSpecializationStatus() {
        return specializationStatus;
    }

    public void setSpecializationStatus(String specializationStatus) {
        this.specializationStatus = specializationStatus;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getContid() {
        return contid;
    }

    public void setContid(String contid) {
        this.contid = contid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getCdisplay() {
        return cdisplay;
    }

    public void setCdisplay(String cdisplay) {
        this.cdisplay = cdisplay;
    }

    public HtmlContent getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(HtmlContent htmlContent) {
        this.htmlContent = htmlContent;
    }

    public List<ArticleContent> getArticlecontent() {
        return articlecontent;
    }

    public void setArticlecontent(List<ArticleContent> articlecontent) {
        this.articlecontent = articlecontent;
    }

    public String getCounsellor() { return counsellor; }
    public void setCounsellor(String counsellor) { this.counsellor = counsellor; }
    public String getCourse_id() { return course_id; }
    public void setCourse_id(String course_id) { this.course_id = course_id; }
    public String getSpecialization_id() { return specialization_id; }
    public void setSpecialization_id(String specialization_id) { this.specialization_id = specialization_id; }
    public String getCourse_specialization_value() { return course_specialization_value; }
    public void setCourse_specialization_value(String course_specialization_value) { this.course_specialization_value = course_specialization_value; }

}
