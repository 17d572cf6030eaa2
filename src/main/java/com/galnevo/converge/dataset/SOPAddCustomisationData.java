/*
 * Gson fills three option lists from one JSON reply, for universities, specializations and essay
 * types, each a list of its own type under its own key.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Choices for a new SOP customisation: universities, specializations and essay types.
 */
public class SOPAddCustomisationData {

    @SerializedName("universities")
    @Expose
    private List<University> universities;

    @SerializedName("specializations")
    @Expose
    private List<Specialization> specializations;

    /**
     * The JSON key is essay_types while the Java field is essayTypes; the annotation links them,
     * so renaming the key breaks the mapping.
     */
    @SerializedName("essay_types")
    @Expose
    private List<EssayType> essayTypes;

    public List<University> getUniversities() {
        return universities;
    }

    public List<Specialization> getSpecializations() {
        return specializations;
    }

    public List<EssayType> getEssayTypes() {
        return essayTypes;
    }
}
