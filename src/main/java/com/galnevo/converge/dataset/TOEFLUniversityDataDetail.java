package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One university: id and name; a suggested university also carries its name in "meta_value".
 */
public class TOEFLUniversityDataDetail {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("meta_value")
    @Expose
    private String meta_value;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMeta_value() {
        return meta_value;
    }
}
