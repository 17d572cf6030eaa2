/*
 * Wraps the document list that Gson reads from the reply's "data" array; getData returns null when
 * that key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of loadDraftHistoryData and loadFinalDocs: the documents.
 */
public class ResumeDraftHistoryData {

    @SerializedName("data")
    @Expose
    private List<ResumeDraftDocHistoryDataDetail> data;

    public List<ResumeDraftDocHistoryDataDetail> getData() {
        return data;
    }
}
