/*
 * Carries one resume template entry read by Gson: an image, a title, and the sub_viewable and
 * sub_downloadable values with their URLs. Each field is bound to the JSON key in its
 * @SerializedName.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResumeTemplateDataDetail {

    /**
     * Gson runs this no-argument constructor before filling fields. A reply lacking the two URL
     * keys therefore yields "" from their getters, while image, title and the other two fields
     * stay null. An explicit JSON null still overwrites the empty string.
     */
    public ResumeTemplateDataDetail() {
        sub_viewable_url = "";
        sub_downloadable_url = "";
    }

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_viewable")
    @Expose
    private String sub_viewable;
    @SerializedName("sub_viewable_url")
    @Expose
    private String sub_viewable_url;

    @SerializedName("sub_downloadable")
    @Expose
    private String sub_downloadable;

    @SerializedName("sub_downloadable_url")
    @Expose
    private String sub_downloadable_url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    /**
     * The setter accepts null, so the empty-string default lasts only until a caller passes null;
     * setSub_downloadable_url behaves the same way.
     */
    public void setSub_viewable_url(String sub_viewable_url) {
        this.sub_viewable_url = sub_viewable_url;
    }

    public String getSub_downloadable() {
        return sub_downloadable;
    }

    public void setSub_downloadable(String sub_downloadable) {
        this.sub_downloadable = sub_downloadable;
    }

    public String getSub_downloadable_url() {
        return sub_downloadable_url;
    }

    public void setSub_downloadable_url(String sub_downloadable_url) {
        this.sub_downloadable_url = sub_downloadable_url;
    }

}
