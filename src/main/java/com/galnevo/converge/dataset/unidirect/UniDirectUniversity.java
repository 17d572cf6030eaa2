/*
 * Maps a Gson response that carries a boolean status and a list of university entries. Each entry
 * holds identity, location, logo, fee, currency and flag fields, all kept as strings. Gson fills
 * the annotated fields by their serialized names. The entry also has a selection flag with no
 * annotations, which starts false and is toggled through its accessors.
 */
package com.galnevo.converge.dataset.unidirect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UniDirectUniversity implements Serializable {

    /**
     * Boxed Boolean, so it is null when the response leaves out "status".
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Stays null, not empty, when the response has no "data" array, so callers must check for null
     * before iterating.
     */
    @SerializedName("data")
    @Expose

    public List<Data> data = null;

    /**
     * An inner (non-static) class, so each instance belongs to an enclosing UniDirectUniversity.
     */
    public class Data implements Serializable {

        @SerializedName("id")
        @Expose

        public String id;
        @SerializedName("name")
        @Expose

        public String name;
        @SerializedName("location")
        @Expose

        public String location;
        @SerializedName("univ_logo")
        @Expose

        public String univ_logo;
        @SerializedName("application_fees")
        @Expose

        public String application_fees;
        @SerializedName("discounted_fees")
        @Expose

        public String discounted_fees;
        @SerializedName("currency")
        @Expose

        public String currency;
        @SerializedName("is_university_info")
        @Expose

        public String is_university_info;
        @SerializedName("allow_multiple_courses")
        @Expose

        public String allow_multiple_courses;
        @SerializedName("is_applied")
        @Expose

        public String is_applied;
        @SerializedName("is_selected")
        @Expose

        public String is_selected;
        boolean setSelected = false;

        public boolean isSetSelected() {
            return setSelected;
        }

        public void setSetSelected(boolean setSelected) {
            this.setSelected = setSelected;
        }
    }
}
