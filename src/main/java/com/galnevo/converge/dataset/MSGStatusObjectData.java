package com.galnevo.converge.dataset;

import com.galnevo.converge.dataset.Group.GroupChatData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The answer to a group chat message: status and the stored message. */
public class MSGStatusObjectData {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private GroupChatData data;

    public String getStatus() {
        return status;
    }

    public GroupChatData getData() {
        return data;
    }
}
