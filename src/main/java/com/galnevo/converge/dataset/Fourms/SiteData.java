/*
 * Holds the categories list of a site response; null when the key is absent.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SiteData {

    @SerializedName("categories")
    @Expose
    public ArrayList<Category1> categories = null;

}
