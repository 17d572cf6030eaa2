/*
 * Gson reads the instructions reply into this one type: the top-level object's "data" list holds
 * further InstuctionsModel entries, each with a sub_title and sub_description. The wrapper's own
 * title and description stay null unless the reply carries them at top level.
 */
package com.galnevo.converge.activity.LoanModule.adapter_model_Instructions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One class serves both as the instructions reply (the list in "data") and as each instruction:
 * a title and an HTML description.
 */
public class InstuctionsModel {
    @Expose
    @SerializedName("sub_title")
    private String sub_title;
    @Expose
    @SerializedName("sub_description")
    private String sub_description;

    /**
     * Null, not empty, when the reply has no "data" key.
     */
    @Expose
    @SerializedName("data")
    private List<InstuctionsModel> instructionDataDetail;

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getSub_description() {
        return sub_description;
    }

    public void setSub_description(String sub_description) {
        this.sub_description = sub_description;
    }

    public List<InstuctionsModel> getInstructionDataDetail() {
        return instructionDataDetail;
    }

    public void setInstructionDataDetail(List<InstuctionsModel> instructionDataDetail) {
        this.instructionDataDetail = instructionDataDetail;
    }
}
