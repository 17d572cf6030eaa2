/*
 * Wraps one page of articles of a category: only the "data" list is mapped, with a getter and no
 * setter, so Gson fills it.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Articles of one category, page by page.
 */
public class ArticlesCategorywiseData {

    @SerializedName("data")
    @Expose
    private List<ArticlesCategorywiseDataDetail> data;

    public List<ArticlesCategorywiseDataDetail> getData() {
        return data;
    }
}
