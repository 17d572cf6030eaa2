/*
 * One item of a resource listing as read by Gson: 24 string fields and a nested list of Section
 * objects, each bound to the JSON key in its @SerializedName. The Java field names mix camel case
 * and snake case, but only the annotation strings decide the mapping. A field can be renamed
 * without changing what is read, while editing an annotation string stops that key from being
 * read. Only sections has an initializer, and it is null. Any key missing from the JSON therefore
 * leaves its field null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResourcesData {

    /**
     * The id is a plain string, and the class defines no equals or hashCode. Two instances with
     * the same id are therefore still unequal, because the Object identity check applies.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * contentGroup and content_group_id are read from two different keys and stored independently.
     * Nothing here keeps them consistent.
     */
    @SerializedName("content_group")
    @Expose
    private String contentGroup;
    @SerializedName("content_type")
    @Expose
    private String contentType;
    @SerializedName("content_course")
    @Expose
    private String contentCourse;
    @SerializedName("content_layout")
    @Expose
    private String contentLayout;
    @SerializedName("accessibility")
    @Expose
    private String accessibility;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("featured_image")
    @Expose
    private String featuredImage;
    @SerializedName("guid")
    @Expose
    private String guid;
    @SerializedName("content_module")
    @Expose
    private String contentModule;
    @SerializedName("file")
    @Expose
    private String file;
    /**
     * newTitle and newLineTitle come from separate keys. Neither is derived from the other or from
     * title.
     */
    @SerializedName("new_title")
    @Expose
    private String newTitle;
    @SerializedName("new_line_title")
    @Expose
    private String newLineTitle;
    /**
     * featuredImageUrl is read from its own key and is not built from featuredImage. The two can
     * differ, or either can be null while the other is set.
     */
    @SerializedName("featured_image_url")
    @Expose
    private String featuredImageUrl;
    @SerializedName("class_name")
    @Expose
    private String className;
    @SerializedName("mclass_name")
    @Expose
    private String mclassName;
    @SerializedName("sub_viewable")
    @Expose
    private String sub_viewable;
    /**
     * Gson builds one Section from each object in the "sections" array. An empty array gives an
     * empty list, and a missing key leaves this field null.
     */
    @SerializedName("sections")
    @Expose
    private List<Section> sections = null;
    @SerializedName("sub_viewable_url")
    @Expose
    private String sub_viewable_url;

    @SerializedName("sub_description")
    @Expose
    private String sub_description;

    /**
     * The creation date stays a raw string. No format is checked or parsed here.
     */
    @SerializedName("created_date")
    @Expose
    private String created_date;

    /**
     * Like sub_viewable, this is kept as a string even when the reply sends a JSON boolean: Gson's
     * string reading turns true into "true".
     */
    @SerializedName("sub_downloadable")
    @Expose
    private String sub_downloadable;
    @SerializedName("content_group_id")
    @Expose
    private String content_group_id;

    /**
     * None of the accessors below validates, trims or copies anything. getSections hands back the
     * stored list, so edits made through it reach this object.
     */
    public String getContent_group_id() {
        return content_group_id;
    }

    public void setContent_group_id(String content_group_id) {
        this.content_group_id = content_group_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public String getContentGroup() {
        return contentGroup;
    }

    public void setContentGroup(String contentGroup) {
        this.contentGroup = contentGroup;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentCourse() {
        return contentCourse;
    }

    public void setContentCourse(String contentCourse) {
        this.contentCourse = contentCourse;
    }

    public String getContentLayout() {
        return contentLayout;
    }

    public void setContentLayout(String contentLayout) {
        this.contentLayout = contentLayout;
    }

    public String getAccessibility() {
        return accessibility;
    }

    public void setAccessibility(String accessibility) {
        this.accessibility = accessibility;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFeaturedImage() {
        return featuredImage;
    }

    public void setFeaturedImage(String featuredImage) {
        this.featuredImage = featuredImage;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getContentModule() {
        return contentModule;
    }

    public void setContentModule(String contentModule) {
        this.contentModule = contentModule;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public String getNewLineTitle() {
        return newLineTitle;
    }

    public void setNewLineTitle(String newLineTitle) {
        this.newLineTitle = newLineTitle;
    }

    public String getFeaturedImageUrl() {
        return featuredImageUrl;
    }

    public void setFeaturedImageUrl(String featuredImageUrl) {
        this.featuredImageUrl = featuredImageUrl;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMclassName() {
        return mclassName;
    }

    public void setMclassName(String mclassName) {
        this.mclassName = mclassName;
    }

    public String getSub_viewable() {
        return sub_viewable;
    }

    public void setSub_viewable(String sub_viewable) {
        this.sub_viewable = sub_viewable;
    }

    public String getSub_viewable_url() {
        return sub_viewable_url;
    }

    public void setSub_viewable_url(String sub_viewable_url) {
        this.sub_viewable_url = sub_viewable_url;
    }

    public String getSub_downloadable() {
        return sub_downloadable;
    }

    public void setSub_downloadable(String sub_downloadable) {
        this.sub_downloadable = sub_downloadable;
    }

    public String getSub_description() {
        return sub_description;
    }

    public void setSub_description(String sub_description) {
        this.sub_description = sub_description;
    }
    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }
}
