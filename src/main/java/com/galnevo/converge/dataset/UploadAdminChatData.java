package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The answer to a counsellor's chat message: the stored messages, one a student. */
public class UploadAdminChatData {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("singledata")
    @Expose
    private List<ChatDetailData> singledata;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ChatDetailData> getSingledata() {
        return singledata;
    }
}
