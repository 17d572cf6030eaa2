/*
 * Gson model for a response that carries a success flag, one notification detail object and
 * app-upgrade fields. The class has getters and setters and no other logic.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCount {

    /**
     * Boxed Boolean, so it stays null when the key is missing instead of defaulting to false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private NotificationDataDetail data = null;
    /**
     * Kept as a raw string; nothing in this class interprets its value.
     */
    @SerializedName("force_app_upgrade")
    @Expose
    private String force_app_upgrade;
    @SerializedName("new_version")
    @Expose
    private String new_version;

    public String getForce_app_upgrade() {
        return force_app_upgrade;
    }

    public void setForce_app_upgrade(String force_app_upgrade) {
        this.force_app_upgrade = force_app_upgrade;
    }

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public NotificationDataDetail getData() {
        return data;
    }

    public void setData(NotificationDataDetail data) {
        this.data = data;
    }

}
