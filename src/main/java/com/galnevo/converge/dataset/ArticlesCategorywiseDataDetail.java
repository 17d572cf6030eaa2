/*
 * One article row from a category listing, decoded by Gson with each field bound to the
 * identically named JSON key in its @SerializedName. All twenty fields are Strings, including
 * counts, dates and flags, so no parsing or validation happens here, and any key missing from the
 * response leaves its field null. The class has only plain accessors, whose order differs from the
 * field order with no effect on mapping; the annotation string, not the Java name, decides which
 * key fills each field.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticlesCategorywiseDataDetail {

    @SerializedName("article_id")
    @Expose
    private String article_id;
    /**
     * article_image, featured_image, image and presenter_image are filled independently, so a row
     * may carry any mix of them and a caller choosing one must handle the others being null.
     */
    @SerializedName("article_image")
    @Expose
    private String article_image;
    @SerializedName("article_title")
    @Expose
    private String article_title;
    @SerializedName("article_desc")
    @Expose
    private String article_desc;
    @SerializedName("featured_image")
    @Expose
    private String featured_image;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("content_category")
    @Expose
    private String content_category;
    @SerializedName("link_curl")
    @Expose
    private String link_curl;
    /**
     * status is raw text from the response and must be compared as a string.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("author")
    @Expose
    private String author;
    /**
     * modified_date, article_date and last_date are kept as received with no format enforced, so
     * parsing them depends on the server's format and must handle null.
     */
    @SerializedName("modified_date")
    @Expose
    private String modified_date;
    @SerializedName("article_date")
    @Expose
    private String article_date;
    /**
     * likes, likescount and totalcomments are numeric-looking text; for example, likescount "3" +
     * 1 without parsing gives "31" through string concatenation.
     */
    @SerializedName("likes")
    @Expose
    private String likes;
    @SerializedName("likescount")
    @Expose
    private String likescount;
    @SerializedName("last_date")
    @Expose
    private String last_date;
    @SerializedName("totalcomments")
    @Expose
    private String totalcomments;
    /**
     * isExternal is a string flag, so a test must compare text rather than read a boolean.
     */
    @SerializedName("isExternal")
    @Expose
    private String isExternal;
    @SerializedName("module_name")
    @Expose
    private String module_name;
    @SerializedName("presenter_image")
    @Expose
    private String presenter_image;
    /**
     * The group id is held as text, so equality with another id must use equals, not ==.
     */
    @SerializedName("content_group_id")
    @Expose
    private String content_group_id;


    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getPresenter_image() {
        return presenter_image;
    }

    public void setPresenter_image(String presenter_image) {
        this.presenter_image = presenter_image;
    }


    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_desc() {
        return article_desc;
    }

    public void setArticle_desc(String article_desc) {
        this.article_desc = article_desc;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getFeatured_image() {
        return featured_image;
    }

    public void setFeatured_image(String featured_image) {
        this.featured_image = featured_image;
    }

    public String getContent_category() {
        return content_category;
    }

    public void setContent_category(String content_category) {
        this.content_category = content_category;
    }

    public String getArticle_date() {
        return article_date;
    }

    public void setArticle_date(String article_date) {
        this.article_date = article_date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTotalcomments() {
        return totalcomments;
    }

    public void setTotalcomments(String totalcomments) {
        this.totalcomments = totalcomments;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLast_date() {
        return last_date;
    }

    public void setLast_date(String last_date) {
        this.last_date = last_date;
    }

    public String getIsExternal() {
        return isExternal;
    }

    public void setIsExternal(String isExternal) {
        this.isExternal = isExternal;
    }

    public String getLink_curl() {
        return link_curl;
    }

    public void setLink_curl(String link_curl) {
        this.link_curl = link_curl;
    }


    public String getArticle_image() {
        return article_image;
    }

    public void setArticle_image(String article_image) {
        this.article_image = article_image;
    }

    public String getLikescount() {
        return likescount;
    }

    public void setLikescount(String likescount) {
        this.likescount = likescount;
    }

    /**
     * Returns the group id as decoded, or null when the row had no such key.
     */
    public String getContent_group_id() {
        return content_group_id;
    }

    public void setContent_group_id(String content_group_id) {
        this.content_group_id = content_group_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
