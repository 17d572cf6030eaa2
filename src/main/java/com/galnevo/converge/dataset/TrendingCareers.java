/*
 * Models a JSON reply with a status flag and a data object whose "list" array is decoded by Gson
 * into instances of the nested class List. Data and List are non-static inner classes, so code
 * creating them by hand needs an enclosing instance, for example data.new List().
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TrendingCareers {
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("data")
    @Expose
    public Data data;
    public class Data{
        /**
         * The type argument List here is the nested class declared just below, not java.util.List,
         * because that name is in scope inside Data.
         */
        @SerializedName("list")
        @Expose
        public ArrayList<List> list = null;

        /**
         * Declaring a class named List hides java.util.List inside it. This is why the
         * article_content field spells out java.util.List in full.
         */
        public class List {
            @SerializedName("select_course")
            @Expose
            public String selectCourse;
            @SerializedName("course_specialization")
            @Expose
            public String courseSpecialization;
            @SerializedName("course_id")
            @Expose
            public String courseId;
            @SerializedName("specialization_id")
            @Expose
            public String specializationId;
            @SerializedName("opt_percent")
            @Expose
            public String optPercent;
            @SerializedName("opt_percent_text")
            @Expose
            public String opt_percent_text;
            @SerializedName("student_count")
            @Expose
            public String studentCount;
            @SerializedName("course_image")
            @Expose
            public String courseImage;
            @SerializedName("featured_image")
            @Expose
            public String featured_image;

            /**
             * Private, unlike the other fields of this class, so it is reached only through
             * getArticlecontent and setArticlecontent. It stays null when the reply has no
             * article_content key.
             */
            @SerializedName("article_content")
            @Expose
            private java.util.List<ArticleContent> articlecontent = null;

            public java.util.List<ArticleContent> getArticlecontent() {
                return articlecontent;
            }

            public void setArticlecontent(java.util.List<ArticleContent> articlecontent) {
                this.articlecontent = articlecontent;
            }
        }

    }


}
