/*
 * Holds one admin record read from or written to JSON by Gson, mapping each snake_case key to a
 * field through @SerializedName. The no-argument constructor seeds empty strings and false, so
 * keys missing from the JSON keep those defaults instead of null.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminData {

        @SerializedName("admin_id")
        @Expose
        private String adminId;
        @SerializedName("is_admin")
        @Expose
        private Boolean isAdmin;
        @SerializedName("task_for")
        @Expose
        private String taskFor;
        @SerializedName("is_qc")
        @Expose
        private Boolean isQc;

        /**
         * An explicit JSON null still overwrites these defaults with null, and unboxing a null
         * Boolean from getIsAdmin or getIsQc throws NullPointerException.
         */
        public AdminData() {
                adminId = "";
                isAdmin = false;
                taskFor = "";
                isQc = false;
        }

        public String getAdminId() {
                return adminId;
        }

        public void setAdminId(String adminId) {
                this.adminId = adminId;
        }

        public Boolean getIsAdmin() {
                return isAdmin;
        }

        public void setIsAdmin(Boolean isAdmin) {
                this.isAdmin = isAdmin;
        }

        public String getTaskFor() {
                return taskFor;
        }

        public void setTaskFor(String taskFor) {
                this.taskFor = taskFor;
        }

        public Boolean getIsQc() {
                return isQc;
        }

        public void setIsQc(Boolean isQc) {
                this.isQc = isQc;
        }

}
