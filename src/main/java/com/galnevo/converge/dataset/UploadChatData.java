package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The answer to a chat message sent to a module chat: the stored message. */
public class UploadChatData {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("singledata")
    @Expose
    private ChatDetailData singledata;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ChatDetailData getSingledata() {
        return singledata;
    }
}
