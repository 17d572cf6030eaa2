/*
 * Gson-mapped model of a response that carries a Boolean status flag and a list of course entries.
 * Each entry holds ids, names, image fields and a nested list of ArticleContent. Gson fills the
 * fields by reflection from the keys named in @SerializedName, so the Java names can differ from
 * the wire names.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SpecCourses {

    /**
     * Boxed Boolean, so a missing "status" key leaves it null rather than false.
     */
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("data")
    @Expose
    public ArrayList<Data> data = null;

    /**
     * Non-static inner class, so each Data instance belongs to an enclosing SpecCourses instance.
     */
    public class Data {

        @SerializedName("course_id")
        @Expose
        public String courseId;
        @SerializedName("course_image")
        @Expose
        public String courseImage;
        @SerializedName("specialization_id")
        @Expose
        public String specializationId;
        @SerializedName("course_name")
        @Expose
        public String courseName;
        @SerializedName("featured_image")
        @Expose
        public String featured_image;
        @SerializedName("specialization_name")
        @Expose
        public String specializationName;
        @SerializedName("article_content")
        @Expose
        private List<ArticleContent> articlecontent = null;

        public List<ArticleContent> getArticlecontent() {
            return articlecontent;
        }

        public void setArticlecontent(List<ArticleContent> articlecontent) {
            this.articlecontent = articlecontent;
        }
    }
}
