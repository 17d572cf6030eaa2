/*
 * Maps one element of the data array in FAQData, keeping each sub_ key as a String with plain
 * getters and setters.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FAQDataDetail {

    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("sub_description")
    @Expose
    private String subDescription;
    /**
     * Stored as text whatever the JSON sends; a JSON boolean true arrives as "true" and a number 1
     * as "1", so comparisons must match the payload's form.
     */
    @SerializedName("sub_viewable")
    @Expose
    private String subViewable;
    @SerializedName("sub_downloadable")
    @Expose
    private String subDownloadable;
    /**
     * Ordering is text, so sorting by this value as a String puts "10" before "2"; parse it to a
     * number first for numeric order. No sorting happens in this class.
     */
    @SerializedName("sub_ordering")
    @Expose
    private String subOrdering;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

    public String getSubViewable() {
        return subViewable;
    }

    public void setSubViewable(String subViewable) {
        this.subViewable = subViewable;
    }

    public String getSubDownloadable() {
        return subDownloadable;
    }

    public void setSubDownloadable(String subDownloadable) {
        this.subDownloadable = subDownloadable;
    }

    public String getSubOrdering() {
        return subOrdering;
    }

    public void setSubOrdering(String subOrdering) {
        this.subOrdering = subOrdering;
    }

}
