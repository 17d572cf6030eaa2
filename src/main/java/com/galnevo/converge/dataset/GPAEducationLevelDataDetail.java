/*
 * Binds four string fields of one educational-level record from JSON through Gson. Its keys "ids",
 * "level" and "gpa_educational_level" are the same as in GPAEducationalLevelEditData, and it adds
 * "gpa_type".
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GPAEducationLevelDataDetail {
    /**
     * No field has an initial value, so any key absent from the JSON leaves its getter returning
     * null, and by default Gson leaves that key out when serializing.
     */
    @SerializedName("ids")
    @Expose
    private String ids;
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("gpa_educational_level")
    @Expose
    private String gpa_educational_level;

    @SerializedName("gpa_type")
    @Expose
    private String gpa_type;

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGpa_type() {
        return gpa_type;
    }

    public void setGpa_type(String gpa_type) {
        this.gpa_type = gpa_type;
    }
}
