/*
 * Gson model for a latest-topics response. It holds the users list, primary groups, a top-level
 * topics list and a topic_list object. That object carries paging details and its own topics list,
 * so the same response can fill two separate Topic lists. Every list stays null when its key is
 * absent.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LatestTopicResponse implements Serializable {

    @SerializedName("users")
    @Expose
    public ArrayList<User> users = null;
    @SerializedName("primary_groups")
    @Expose
    public List<Object> primaryGroups = null;
    @SerializedName("topics")
    @Expose
    public List<Topic> topics = null;
    @SerializedName("topic_list")
    @Expose
    public TopicList topicList;


    /**
     * User summary as sent in the response; id, trust level, moderator and admin flags are boxed,
     * so missing keys stay null.
     */
    public class User {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("username")
        @Expose
        public String username;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("trust_level")
        @Expose
        public Integer trustLevel;
        /**
         * Raw avatar template string, stored unchanged.
         */
        @SerializedName("avatar_template")
        @Expose
        public String avatarTemplate;
        @SerializedName("moderator")
        @Expose
        public Boolean moderator;
        @SerializedName("admin")
        @Expose
        public Boolean admin;

    }

    /**
     * Holds per_page, more_topics_url, top_tags and a topics list. That list is separate from the
     * outer class's topics field.
     */
    public class TopicList {

        @SerializedName("can_create_topic")
        @Expose
        public Boolean canCreateTopic;
        @SerializedName("more_topics_url")
        @Expose
        public String moreTopicsUrl;
        /**
         * Page size as reported in the JSON; nothing here computes it.
         */
        @SerializedName("per_page")
        @Expose
        public Integer perPage;
        @SerializedName("top_tags")
        @Expose
        public List<String> topTags = null;
        @SerializedName("topics")
        @Expose
        public List<Topic> topics = null;


    }
}
