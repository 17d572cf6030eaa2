/*
 * Gson fills one document entry from JSON with its file name, size, date and extension, all kept
 * as text and exposed only through getters.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One uploaded document in a draft history or final documents list.
 */
public class ResumeDraftDocHistoryDataDetail {

    @SerializedName("filename")
    @Expose
    private String filename;

    /**
     * Size is the text as received, so any numeric use needs parsing first.
     */
    @SerializedName("filesize")
    @Expose
    private String filesize;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Extension comes as its own key, separate from filename.
     */
    @SerializedName("extension")
    @Expose
    private String extension;

    public String getFilename() {
        return filename;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getDate() {
        return date;
    }

    public String getExtension() {
        return extension;
    }
}
