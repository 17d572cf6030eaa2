/*
 * Gson model whose "topics" key becomes a list of Topic. Any other keys in the response are
 * ignored by this class.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchTopicResponse implements Serializable {

    @SerializedName("topics")
    @Expose
    public List<Topic> topics = null;

    /**
     * Mirrors a topic_list shape with can_create_topic, per_page, more_topics_url, top_tags and a
     * topics list, each null when its key is absent.
     */
    public class TopicList {

        @SerializedName("can_create_topic")
        @Expose
        public Boolean canCreateTopic;
        @SerializedName("more_topics_url")
        @Expose
        public String moreTopicsUrl;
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
