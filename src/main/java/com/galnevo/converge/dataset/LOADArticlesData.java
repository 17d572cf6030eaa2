/*
 * Gives Gson the types for an article listing: LOADArticlesData and Data declare no fields and
 * only scope the name Article, which carries every parsed value. Each field comes from the key in
 * its @SerializedName, and text fields keep the text sent. The three numeric fields are boxed
 * Integer, so a missing key yields null. Only the liked and favourite flags have setters, so a
 * caller can change those two in place after parsing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Articles listing.
 */
public class LOADArticlesData {


    public static class Data {


        /**
         * One article row. The like count and the liked and favourite flags are numbers.
         */
        public static class Article {

            @SerializedName("article_id")
            @Expose
            private String articleId;

            @SerializedName("article_title")
            @Expose
            private String articleTitle;

            @SerializedName("article_desc")
            @Expose
            private String articleDesc;

            @SerializedName("article_image")
            @Expose
            private String articleImage;

            @SerializedName("article_date")
            @Expose
            private String articleDate;

            @SerializedName("created_by")
            @Expose
            private String createdBy;

            @SerializedName("created_date")
            @Expose
            private String createdDate;

            @SerializedName("content_category")
            @Expose
            private String contentCategory;

            @SerializedName("link_curl")
            @Expose
            private String linkCurl;

            /**
             * The comment total stays text while likes is a number, so the two counts need
             * different handling when shown.
             */
            @SerializedName("totalcomments")
            @Expose
            private String totalcomments;

            @SerializedName("likes")
            @Expose
            private Integer likes;

            @SerializedName("already_liked")
            @Expose
            private Integer alreadyLiked;

            @SerializedName("already_favourite")
            @Expose
            private Integer alreadyFavourite;

            public String getArticleId() {
                return articleId;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getArticleDesc() {
                return articleDesc;
            }

            public String getArticleImage() {
                return articleImage;
            }

            public String getArticleDate() {
                return articleDate;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public String getContentCategory() {
                return contentCategory;
            }

            public String getLinkCurl() {
                return linkCurl;
            }

            public String getTotalcomments() {
                return totalcomments;
            }

            /**
             * Unboxing a null result, as in int n = getLikes(), throws NullPointerException; check
             * for null first.
             */
            public Integer getLikes() {
                return likes;
            }

            public Integer getAlreadyLiked() {
                return alreadyLiked;
            }

            /**
             * Only assigns, with no check, so any Integer, null included, can be stored.
             */
            public void setAlreadyLiked(Integer alreadyLiked) {
                this.alreadyLiked = alreadyLiked;
            }

            /**
             * Comparing this result with another Integer through == checks identity, which only
             * matches reliably between -128 and 127; use equals instead.
             */
            public Integer getAlreadyFavourite() {
                return alreadyFavourite;
            }

            public void setAlreadyFavourite(Integer alreadyFavourite) {
                this.alreadyFavourite = alreadyFavourite;
            }
        }
    }
}
