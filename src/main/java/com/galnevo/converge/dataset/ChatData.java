package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The chat history of a module, as getstudentchatmessages answers it. */
public class ChatData {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<ChatDetailData> data;

    public String getStatus() {
        return status;
    }

    public List<ChatDetailData> getData() {
        return data;
    }
}
