/*
 * Flat Gson target for one article row: each JSON key maps to one private String field with a
 * read-only getter, and no field is derived from another. Counts and dates stay as the text the
 * server sent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One article row of a module tab.
 */
public class ModuleWiseArticle {

    @SerializedName("article_id")
    @Expose
    private String articleId;

    @SerializedName("article_title")
    @Expose
    private String articleTitle;

    @SerializedName("article_desc")
    @Expose
    private String articleDesc;

    /**
     * Two image keys are kept apart: article_image and image are read separately, and neither
     * getter falls back to the other.
     */
    @SerializedName("article_image")
    @Expose
    private String articleImage;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Text rather than int, so a count such as "12" must be parsed before arithmetic, and a
     * missing key gives null, not zero.
     */
    @SerializedName("likescount")
    @Expose
    private String likescount;

    @SerializedName("totalcomments")
    @Expose
    private String totalcomments;

    @SerializedName("modified_date")
    @Expose
    private String modifiedDate;

    @SerializedName("content_category")
    @Expose
    private String contentCategory;

    @SerializedName("link_curl")
    @Expose
    private String linkCurl;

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

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getLikescount() {
        return likescount;
    }

    public String getTotalcomments() {
        return totalcomments;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public String getLinkCurl() {
        return linkCurl;
    }
}
