/*
 * Gson model for a grouped topics response. The top-level "topics" array holds groups, and each
 * group holds its own topics list plus descriptive strings such as title, category, image URLs and
 * location. Each group also keeps a local open flag that is not read from JSON.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LatestTopicResponseNew implements Serializable {

    @SerializedName("topics")
    @Expose
    public List<TopicList> topics = null;


    /**
     * One group entry; the JSON key "list" maps to the Java field topics, so the Java name differs
     * from the key.
     */
    public class TopicList {

        @SerializedName("list")
        @Expose
        public List<Topic> topics = null;
        @SerializedName("id")
        @Expose
        public Integer id;
        /**
         * discourse_id is kept as a String while id is an Integer.
         */
        @SerializedName("discourse_id")
        @Expose
        public String discourse_id;
        @SerializedName("discourse_slug")
        @Expose
        public String discourse_slug;
        @SerializedName("category")
        @Expose
        public String category;

        @SerializedName("courses")
        @Expose
        public String courses;
        @SerializedName("category_image")
        @Expose
        public String category_image;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("image_url")
        @Expose
        public String image_url;
        @SerializedName("short_description")
        @Expose
        public String short_description;
        @SerializedName("location")
        @Expose
        public String location;

        @SerializedName("mentor_univ")
        @Expose
        public String mentor_univ;

        @SerializedName("mentor_company")
        @Expose
        public String mentor_company;

        /**
         * Not annotated and not tied to any JSON key; it holds expand or collapse state and starts
         * as false.
         */
        private boolean isopen = false;

        public boolean isOpen() {
            return isopen;
        }

        public void setOpen(boolean open) {
            isopen = open;
        }
    }

}
