/*
 * Pairs one tag's JSON fields with a checked flag that has no annotations, so a Gson instance
 * limited to @Expose fields neither reads nor writes it.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tag implements Serializable {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("text")
    @Expose
    public String text;
    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("pm_count")
    @Expose
    public Integer pmCount;
    /**
     * Object, so its runtime type follows the JSON value.
     */
    @SerializedName("target_tag")
    @Expose
    public Object targetTag;

    /**
     * False for every new instance until setChecked changes it.
     */
    private boolean checked = false;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
