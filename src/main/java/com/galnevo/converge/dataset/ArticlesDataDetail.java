/*
 * Maps one article row from JSON into string fields only, with getters and no setters, so the
 * values change only through Gson parsing. Two title fields and two id fields exist side by side,
 * title and article_title, id and article_id, and this class does not choose between them. Likes,
 * like count, comment count, dates and the external flag all arrive as text, so any number or date
 * work falls outside this class, and a key the reply omits leaves its field null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One featured article row. Counts and dates are kept as text.
 */
public class ArticlesDataDetail {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("article_id")
    @Expose
    private String article_id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("article_title")
    @Expose
    private String article_title;

    @SerializedName("article_desc")
    @Expose
    private String article_desc;

    @SerializedName("author")
    @Expose
    private String author;

    @SerializedName("presenter_image")
    @Expose
    private String presenter_image;

    @SerializedName("src")
    @Expose
    private String src;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("likes")
    @Expose
    private String likes;

    /**
     * Kept apart from likes; nothing here relates the two values.
     */
    @SerializedName("likescount")
    @Expose
    private String likescount;

    @SerializedName("totalcomments")
    @Expose
    private String totalcomments;

    @SerializedName("last_date")
    @Expose
    private String last_date;

    /**
     * A flag kept as text; the field name is camelCase while most of its neighbours keep
     * snake_case.
     */
    @SerializedName("is_external")
    @Expose
    private String isExternal;

    @SerializedName("content_group_id")
    @Expose
    private String content_group_id;

    @SerializedName("content_group")
    @Expose
    private String content_group;

    @SerializedName("content_module")
    @Expose
    private String content_module;

    /**
     * Like last_date and modified_date, stored unparsed in whatever format the server sends.
     */
    @SerializedName("created_date")
    @Expose
    private String created_date;

    @SerializedName("modified_date")
    @Expose
    private String modified_date;

    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }

    public String getArticle_title() {
        return article_title;
    }

    public String getArticle_desc() {
        return article_desc;
    }

    public String getAuthor() {
        return author;
    }

    public String getPresenter_image() {
        return presenter_image;
    }

    public String getSrc() {
        return src;
    }

    public String getImage() {
        return image;
    }

    public String getLikes() {
        return likes;
    }

    public String getLikescount() {
        return likescount;
    }

    public String getTotalcomments() {
        return totalcomments;
    }

    public String getLast_date() {
        return last_date;
    }

    public String getIsExternal() {
        return isExternal;
    }

    public String getContent_group_id() {
        return content_group_id;
    }

    public String getContent_group() {
        return content_group;
    }

    public String getContent_module() {
        return content_module;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getStatus() {
        return status;
    }
}
