/*
 * Holds one university type that Gson reads from id and title, plus a checked flag that is kept
 * only on the device.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One university type filter; checked is kept on the device.
 */
public class UniversityTypeData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    private boolean setchecked;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean getSetchecked() {
        return setchecked;
    }

    public void setSetchecked(boolean setchecked) {
        this.setchecked = setchecked;
    }
}
