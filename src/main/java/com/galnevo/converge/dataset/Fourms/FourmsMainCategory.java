/*
 * Gson model for a status flag plus a list of forum categories. Each category carries a local
 * checked state for selection in the UI.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FourmsMainCategory {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    public List<FourmsCategory> data = null;


    /**
     * Non-static inner class; its text fields, is_direct_forum included, are kept exactly as the
     * strings in the JSON.
     */
    public class FourmsCategory {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("discourse_slug")
        @Expose
        public String discourse_slug;

        @SerializedName("is_direct_forum")
        @Expose
        public String is_direct_forum;

        /**
         * Has no annotation and no JSON key; it is local selection state that starts as false on
         * each new instance.
         */
        private boolean isChecked=false;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }



}
