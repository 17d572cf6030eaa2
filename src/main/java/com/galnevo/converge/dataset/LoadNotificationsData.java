/*
 * Holds a notifications response: a string status, a list of Data entries each describing one
 * notification, and a list of TabCategories entries. Only status goes through accessors; data and
 * tabCategories are public fields read and written directly.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoadNotificationsData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    public List<Data> data = null;

    @SerializedName("tab_categories")
    @Expose
    public ArrayList<TabCategories> tabCategories;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Extends HashMap<String, String>, so each instance holds map entries in addition to the five
     * named String fields. The two are separate storage, and neither updates the other.
     */
    public static class TabCategories extends HashMap<String, String> {

        @SerializedName("all")
        @Expose
        public String all;
        @SerializedName("counselling")
        @Expose
        public String counselling;
        @SerializedName("reminder")
        @Expose
        public String reminder;
        @SerializedName("feed")
        @Expose
        public String feed;

        @SerializedName("promotions")
        @Expose
        public String promotions;
    }

    public static class Data {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("user_id")
        @Expose
        public String user_id;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("tab_category")
        @Expose
        public String tab_category;

        @SerializedName("noti_data")
        @Expose
        public String noti_data;
        @SerializedName("user_group")
        @Expose
        public String user_group;
        @SerializedName("is_unread")
        @Expose
        public String is_unread;

        /**
         * The JSON key is "created_date_formatted", but the Java field is created_date, so code
         * reads it under the shorter name.
         */
        @SerializedName("created_date_formatted")
        @Expose
        public String created_date;

    }

}
