/*
 * Holds three integer counts read from JSON by Gson under the keys pwc, pws and completed, with a
 * getter and setter for each. There is no constructor and no defaults, so a key missing from the
 * JSON leaves its getter returning null, and unboxing that to int throws NullPointerException.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllTasks {

        @SerializedName("pwc")
        @Expose
        private Integer pwc;
        @SerializedName("pws")
        @Expose
        private Integer pws;
        @SerializedName("completed")
        @Expose
        private Integer completed;

        public Integer getPwc() {
                return pwc;
        }

        public void setPwc(Integer pwc) {
                this.pwc = pwc;
        }

        public Integer getPws() {
                return pws;
        }

        public void setPws(Integer pws) {
                this.pws = pws;
        }

        public Integer getCompleted() {
                return completed;
        }

        public void setCompleted(Integer completed) {
                this.completed = completed;
        }

}
