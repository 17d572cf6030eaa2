/*
 * Gson wrapper that nests the listing under the JSON key "category_list"; the field is null when
 * that key is missing.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryResponse implements Serializable {

    @SerializedName("category_list")
    @Expose
    public CategoryListResponse categoryList=null;

}
