package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Details of one webinar video with the related videos and whether the student marked it as
 * favourite ("1").
 */
public class WebinarData {

    @SerializedName("data")
    @Expose
    private Webinar data;

    @SerializedName("relatedvideos")
    @Expose
    private List<Relatedvideo> relatedvideos;

    @SerializedName("is_favorite")
    @Expose
    private String is_favorite;

    public Webinar getData() {
        return data;
    }

    public List<Relatedvideo> getRelatedvideos() {
        return relatedvideos;
    }

    public String getIs_favorite() {
        return is_favorite;
    }
}
