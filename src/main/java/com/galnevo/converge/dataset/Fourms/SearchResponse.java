/*
 * Gson model for a search response whose "posts" array becomes a list of Post entries. Each entry
 * keeps the author, time, like count, text blurb, post number and topic id as sent. The list stays
 * null when the key is absent.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResponse implements Serializable {

    @Expose
    @SerializedName("posts")
    public ArrayList<Post> posts=null;


    /**
     * Non-static inner class, filled from each element of the "posts" array.
     */
    public class Post{

        @SerializedName("id")
        @Expose
        public Integer id;

        @SerializedName("name")
        @Expose
        public String name;

        @SerializedName("username")
        @Expose
        public String username;

        @SerializedName("avatar_template")
        @Expose
        public String avatarTemplate;

        /**
         * created_at is kept as the raw string; no date parsing happens here.
         */
        @SerializedName("created_at")
        @Expose
        public String createdAt;

        @SerializedName("like_count")
        @Expose
        public Integer likeCount;

        @SerializedName("blurb")
        @Expose
        public String blurb;

        @SerializedName("post_number")
        @Expose
        public Integer postNumber;

        /**
         * Boxed Integer, so a hit without topic_id leaves this null.
         */
        @SerializedName("topic_id")
        @Expose
        public Integer topicId;

    }
}
