/*
 * Wraps a single "likescount" value kept as a String, so callers must parse it before doing
 * arithmetic.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeCount {

    @SerializedName("likescount")
    @Expose
    private String likescount;

    public String getLikescount() {
        return likescount;
    }

    public void setLikescount(String likescount) {
        this.likescount = likescount;
    }

}
