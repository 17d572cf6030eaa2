/*
 * Serializable pair of strings that Gson fills from the title and display_title JSON keys.
 */
package com.galnevo.converge.dataset.unidirect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Additional_Document implements Serializable {
    @SerializedName("title")
    public String title;

    @SerializedName("display_title")
    public String display_title;
}
