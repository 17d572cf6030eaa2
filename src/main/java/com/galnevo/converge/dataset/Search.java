/*
 * Gson reads both lists from one reply, so the results and the content groups used to filter them
 * arrive together; each list is null if its key is missing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Search results with the content groups to filter them by. */
public class Search {

    @SerializedName("content_groups")
    @Expose
    private List<ContentGroup> contentGroups;
    @SerializedName("data")
    @Expose
    private List<SearchData> data;

    public List<ContentGroup> getContentGroups() {
        return contentGroups;
    }

    public List<SearchData> getData() {
        return data;
    }
}
