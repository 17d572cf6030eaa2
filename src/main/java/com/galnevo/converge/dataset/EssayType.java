package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One essay type offered when a SOP customisation is added: its id, machine name, display name and essay text.
 */
public class EssayType {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("machine_name")
    @Expose
    private String machineName;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("essay")
    @Expose
    private String essay;

    public String getId() {
        return id;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getName() {
        return name;
    }

    public String getEssay() {
        return essay;
    }
}
