/*
 * Gson wrapper whose "category" key holds a single Category object, left null if missing.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryDetailsResponse implements Serializable {

    @Expose
    @SerializedName("category")
    public Category category;

}
