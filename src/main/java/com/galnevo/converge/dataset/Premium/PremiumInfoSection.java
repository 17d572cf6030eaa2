/*
 * Gson target for one page section. Every field is text except sub_sections, and a field whose key
 * the JSON lacks reads null, so a reader picks fields by section_type and null-checks the ones it
 * uses.
 */
package com.galnevo.converge.dataset.Premium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One section of a package page: header, text, image, video or carousel.
 */
public class PremiumInfoSection {

    @SerializedName("section_type")
    @Expose
    private String sectionType;

    @SerializedName("section_title")
    @Expose
    private String sectionTitle;

    @SerializedName("section_description")
    @Expose
    private String sectionDescription;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    @SerializedName("carousel_type")
    @Expose
    private String carouselType;

    /**
     * List of SubSection items, each with a title and an image; it is null rather than empty when
     * the key is absent, so check it before iterating.
     */
    @SerializedName("sub_sections")
    @Expose
    private List<SubSection> subSections;

    public String getSectionType() {
        return sectionType;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getSectionDescription() {
        return sectionDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCarouselType() {
        return carouselType;
    }

    public List<SubSection> getSubSections() {
        return subSections;
    }
}
