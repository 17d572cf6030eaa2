/*
 * Groups two lists from one JSON object, records under "add" and records under "edit", and Gson
 * binds each list to its own element type.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GPAEducationalLevelData {
    /**
     * Both lists stay null when their key is absent, so a payload carrying only "edit" makes
     * getAdd return null.
     */
    @SerializedName("add")
    @Expose
    private List<GPAEducationalLevelAddData> add;
    @SerializedName("edit")
    @Expose
    private List<GPAEducationalLevelEditData> edit;

    public List<GPAEducationalLevelAddData> getAdd() {
        return add;
    }

    public void setAdd(List<GPAEducationalLevelAddData> add) {
        this.add = add;
    }

    public List<GPAEducationalLevelEditData> getEdit() {
        return edit;
    }

    public void setEdit(List<GPAEducationalLevelEditData> edit) {
        this.edit = edit;
    }
}
