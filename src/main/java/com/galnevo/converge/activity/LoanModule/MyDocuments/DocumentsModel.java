/*
 * Holds the parsed response for the list of uploadable documents: a status, a message and a data
 * list of Documents. Gson maps each field from JSON through its @SerializedName key.
 * DocumentsListAdapter reads each entry's title, machine name and required flag.
 */
package com.galnevo.converge.activity.LoanModule.MyDocuments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentsModel {
    @Expose
    @SerializedName("status")
    String status;
    @Expose
    @SerializedName("message")
    String message;

    /**
     * Gson leaves this null when the JSON has no data key.
     */
    @Expose
    @SerializedName("data")
    private List<Documents> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Documents> getData() {
        return data;
    }

    public void setData(List<Documents> data) {
        this.data = data;
    }


    /**
     * Describes one document entry, with every field kept as a string, including the id and the
     * required flag.
     */
    public class Documents {

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDocument_title() {
            return document_title;
        }

        public void setDocument_title(String document_title) {
            this.document_title = document_title;
        }

        public String getMachine_name() {
            return machine_name;
        }

        public void setMachine_name(String machine_name) {
            this.machine_name = machine_name;
        }

        public String getDocument_is_required() {
            return document_is_required;
        }

        public void setDocument_is_required(String document_is_required) {
            this.document_is_required = document_is_required;
        }

        public String getDocument_type() {
            return document_type;
        }

        public void setDocument_type(String document_type) {
            this.document_type = document_type;
        }

        public String getSample_image() {
            return sample_image;
        }

        public void setSample_image(String sample_image) {
            this.sample_image = sample_image;
        }

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("document_title")
        private String document_title;
        /**
         * DocumentsListAdapter uses this key to match the entry against uploaded documents,
         * ignoring case, both when binding and when handling clicks.
         */
        @Expose
        @SerializedName("machine_name")
        private String machine_name;
        /**
         * DocumentsListAdapter compares this value with "1", ignoring case, to decide whether to
         * add an asterisk to the title.
         */
        @Expose
        @SerializedName("document_is_required")
        private String document_is_required;
        @Expose
        @SerializedName("document_type")
        private String document_type;
        @Expose
        @SerializedName("sample_image")
        private String sample_image;



        }
}
