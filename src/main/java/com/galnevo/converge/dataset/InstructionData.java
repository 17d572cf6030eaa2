/*
 * Gson reads the instruction list and the questionnaire_last_update value, kept exactly as the
 * text sent. Both are exposed only through getters, so callers cannot replace them after parsing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Instructions of a module.
 */
public class InstructionData {

    @SerializedName("instruction_data_detail")
    @Expose
    private List<InstructionDataDetail> instructionDataDetail;

    @SerializedName("questionnaire_last_update")
    @Expose
    private String questionnaire_last_update;

    public List<InstructionDataDetail> getInstructionDataDetail() {
        return instructionDataDetail;
    }

    public String getQuestionnaire_last_update() {
        return questionnaire_last_update;
    }
}
