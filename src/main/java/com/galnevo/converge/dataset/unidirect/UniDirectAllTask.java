/*
 * Gson model of the task-list answer: a status string and a list of task rows, each nesting its
 * replies as a further list. Every field is private with only a getter, so values come solely from
 * Gson and stay null when the JSON lacks their key. Field names mix camel case with the JSON's
 * underscored names. The @SerializedName keys, not the Java names, decide the mapping, so renaming
 * a field keeps parsing intact but changing a key does not.
 */
package com.galnevo.converge.dataset.unidirect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The UniDirect daily tasks with their replies. */
public class UniDirectAllTask {

    /**
     * Kept as a string, so callers compare text. The country model in this package parses its
     * status as a Boolean instead.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One task row: the student it concerns and their contact fields, the task text, the assignee
     * and the creator, each with both an id and a display name, plus its dates and replies.
     */
    public static class Data {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("lead_id")
        @Expose
        private String leadId;
        @SerializedName("student_id")
        @Expose
        private String studentId;
        @SerializedName("student_name")
        @Expose
        private String studentName;
        @SerializedName("student_email")
        @Expose
        private String student_email;
        @SerializedName("student_mobile")
        @Expose
        private String student_mobile;
        @SerializedName("student_profile")
        @Expose
        private String student_profile;
        @SerializedName("task_description")
        @Expose
        private String taskDescription;
        @SerializedName("assigned_to")
        @Expose
        private String assignedTo;
        @SerializedName("assigned_to_name")
        @Expose
        private String assignedToName;
        @SerializedName("created_by")
        @Expose
        private String createdBy;
        @SerializedName("created_by_name")
        @Expose
        private String createdByName;
        /**
         * Dates stay as the server's strings; nothing here parses them, so their format is
         * whatever the answer carries.
         */
        @SerializedName("created_date")
        @Expose
        private String createdDate;
        @SerializedName("followup_date_display")
        @Expose
        private String followup_date_display;
        /**
         * Null, not empty, when the task has no reply_list key, so callers must check before
         * iterating.
         */
        @SerializedName("reply_list")
        @Expose
        private List<Reply_list> reply_list;

        public String getId() {
            return id;
        }

        public String getLeadId() {
            return leadId;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudent_email() {
            return student_email;
        }

        public String getStudent_mobile() {
            return student_mobile;
        }

        public String getStudent_profile() {
            return student_profile;
        }

        public String getTaskDescription() {
            return taskDescription;
        }

        public String getAssignedTo() {
            return assignedTo;
        }

        public String getAssignedToName() {
            return assignedToName;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getFollowup_date_display() {
            return followup_date_display;
        }

        public List<Reply_list> getReply_list() {
            return reply_list;
        }

        /** A reply to a task. */
        public static class Reply_list {

            /**
             * A reply carries its own text, author name and date, reusing the task's JSON key
             * names.
             */
            @SerializedName("task_description")
            @Expose
            private String task_description;
            @SerializedName("created_by_name")
            @Expose
            private String created_by_name;
            @SerializedName("created_date")
            @Expose
            private String created_date;

            public String getTask_description() {
                return task_description;
            }

            public String getCreated_by_name() {
                return created_by_name;
            }

            public String getCreated_date() {
                return created_date;
            }
        }
    }
}
