/*
 * Binds the "ids", "level" and "gpa_educational_level" strings of one JSON record through Gson,
 * using the same keys as GPAEducationLevelDataDetail but without "gpa_type".
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GPAEducationalLevelEditData {
    @SerializedName("ids")
    @Expose
    private String ids;
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("gpa_educational_level")
    @Expose
    private String gpa_educational_level;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGpa_educational_level() {
        return gpa_educational_level;
    }

    public void setGpa_educational_level(String gpa_educational_level) {
        this.gpa_educational_level = gpa_educational_level;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
