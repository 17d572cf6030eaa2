package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A forum user as listed with a topic; only the avatar is shown.
 */
public class User implements Serializable {

    /**
     * Avatar URL with a "{size}" placeholder for the pixel size.
     */
    @SerializedName("avatar_template")
    @Expose
    public String avatarTemplate;
}
