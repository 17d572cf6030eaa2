package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Questionnaire of a module: its groups of questions under "data".
 */
public class LOADQuestionnaireData {
    @SerializedName("data")
    @Expose
    private List<LOADQuestionnaireDataDetail> data;

    public List<LOADQuestionnaireDataDetail> getData() {
        return data;
    }
}
