/*
 * Gson models for a reply listing one person's uploaded documents. The outer class holds a status
 * string and a Documents object. Documents holds two lists: documents of the required types under
 * "data", and the rest under "additional_documents". Every field carries @Expose with
 * @SerializedName, so a Gson set to require @Expose still fills them. A key missing from the reply
 * leaves its field null.
 */
package com.galnevo.converge.activity.LoanModule.MyDocuments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the documents a student (or co-borrower) has uploaded: the documents matched to
 * the required types in "data", and free additional documents.
 */
public class StudentDocuments {
    @Expose
    @SerializedName("status")
    String status;

    /**
     * The outer "data" key maps to an object, which in turn holds its own "data" array.
     */
    @Expose
    @SerializedName("data")
    private Documents data;

    public Documents getData() {
        return data;
    }

    public void setData(Documents data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can create it without an instance of the outer class.
     */
    public static class Documents {
        @Expose
        @SerializedName("data")
        private List<My_Documents> data;

        /**
         * Package-private with no accessor, so code outside this package cannot read it through
         * this class.
         */
        @Expose
        @SerializedName("additional_documents")
        List<AdditionalDocument> additionalDocuments;

        /**
         * Returns the list exactly as Gson built it, so a reply without the key gives null rather
         * than an empty list.
         */
        public List<My_Documents> getData() {
            return data;
        }

        public void setData(List<My_Documents> data) {
            this.data = data;
        }

        /**
         * One uploaded document; machine_name ties it to a DocumentsModel.Documents type.
         */
        public static class My_Documents {
            /**
             * Private like the other fields here, so callers reach it only through the getter and
             * setter.
             */
            @Expose
            @SerializedName("machine_name")
            private String machine_name;
            @Expose
            @SerializedName("document_title")
            private String document_title;
            @Expose
            @SerializedName("file_name")
            private String file_name;
            @Expose
            @SerializedName("url")
            private String url;

            public String getMachine_name() {
                return machine_name;
            }

            public void setMachine_name(String machine_name) {
                this.machine_name = machine_name;
            }

            public String getDocument_title() {
                return document_title;
            }

            public void setDocument_title(String document_title) {
                this.document_title = document_title;
            }

            public String getFile_name() {
                return file_name;
            }

            public void setFile_name(String file_name) {
                this.file_name = file_name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A document the student added with its own title and description.
         */
        public static class AdditionalDocument {
            /**
             * Unlike My_Documents it carries no machine_name, only the title and description the
             * student entered with the file.
             */
            @Expose
            @SerializedName("title")
            private String title;
            @Expose
            @SerializedName("description")
            private String description;
            @Expose
            @SerializedName("file_name")
            private String file_name;
            @Expose
            @SerializedName("url")
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getFile_name() {
                return file_name;
            }

            public void setFile_name(String file_name) {
                this.file_name = file_name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
