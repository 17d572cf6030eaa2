/*
 * Maps one topic entry from JSON into public fields through Gson, with an inner Poster type for
 * the posters list. Besides the topic keys it maps extra string keys such as courses, location and
 * the mentor fields. A private usersdata list has no annotations and is reached through its getter
 * and setter. Missing keys leave fields and lists null, while usersdata starts as an empty list.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Topic implements Serializable {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("fancy_title")
    @Expose
    public String fancyTitle;
    @SerializedName("slug")
    @Expose
    public String slug;
    @SerializedName("posts_count")
    @Expose
    public Integer postsCount;
    @SerializedName("reply_count")
    @Expose
    public Integer replyCount;
    @SerializedName("highest_post_number")
    @Expose
    public Integer highestPostNumber;
    @SerializedName("image_url")
    @Expose
    public String imageUrl;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("last_posted_at")
    @Expose
    public String lastPostedAt;
    @SerializedName("bumped")
    @Expose
    public Boolean bumped;
    @SerializedName("bumped_at")
    @Expose
    public String bumpedAt;
    @SerializedName("archetype")
    @Expose
    public String archetype;
    @SerializedName("unseen")
    @Expose
    public Boolean unseen;
    @SerializedName("pinned")
    @Expose
    public Boolean pinned;
    @SerializedName("unpinned")
    @Expose
    public Object unpinned;
    @SerializedName("excerpt")
    @Expose
    public String excerpt;
    @SerializedName("visible")
    @Expose
    public Boolean visible;
    @SerializedName("closed")
    @Expose
    public Boolean closed;
    @SerializedName("archived")
    @Expose
    public Boolean archived;
    /**
     * Object here, unlike the Boolean bookmarked of SuggestedTopic, so a JSON true arrives as a
     * Boolean but must be cast before use.
     */
    @SerializedName("bookmarked")
    @Expose
    public Object bookmarked;
    @SerializedName("liked")
    @Expose
    public Object liked;
    /**
     * Typed List<String>, so each element is read as text, unlike the List<Object> tags of the
     * single-topic response.
     */
    @SerializedName("tags")
    @Expose
    public List<String> tags = null;
    @SerializedName("like_count")
    @Expose
    public Integer likeCount;
    @SerializedName("views")
    @Expose
    public Integer views;
    @SerializedName("category_id")
    @Expose
    public Integer categoryId;
    @SerializedName("has_summary")
    @Expose
    public Boolean hasSummary;
    @SerializedName("last_poster_username")
    @Expose
    public String lastPosterUsername;
    @SerializedName("posters")
    @Expose
    public List<Poster> posters = null;
    @SerializedName("has_accepted_answer")
    @Expose
    public Boolean hasAcceptedAnswer;

    @SerializedName("new_posts")
    @Expose
    public Integer newPosts;
    @SerializedName("unread")
    @Expose
    public Integer unread;
    @SerializedName("last_read_post_number")
    @Expose
    public Integer lastReadPostNumber;
    @SerializedName("pinned_globally")
    @Expose
    public Boolean pinnedGlobally;
    @SerializedName("notification_level")
    @Expose
    public Integer notificationLevel;

    /**
     * A second integer key, separate from id; both are read independently and nothing keeps them
     * equal.
     */
    @SerializedName("topic_id")
    @Expose
    public Integer topic_id;

    /**
     * String rather than Integer; Gson reads a JSON number into a String field as its text, so 42
     * becomes "42".
     */
    @SerializedName("discourse_id")
    @Expose
    public String discourse_id;

    @SerializedName("discourse_slug")
    @Expose
    public String discourse_slug;

    @SerializedName("courses")
    @Expose
    public String courses;

    @SerializedName("location")
    @Expose
    public String location;

    @SerializedName("mentor_univ")
    @Expose
    public String mentor_univ;

    @SerializedName("mentor_company")
    @Expose
    public String mentor_company;
    @SerializedName("short_description")
    @Expose
    public String short_description;

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this Topic.
     */
    public ArrayList<User> getUsersdata() {
        return usersdata;
    }

    /**
     * Stores the given reference as is; passing null makes getUsersdata return null afterwards.
     */
    public void setUsersdata(ArrayList<User> usersdata) {
        this.usersdata = usersdata;
    }

    private ArrayList<User> usersdata = new ArrayList<>();

    /**
     * Refers to its user by userId only, where SuggestedTopic.Poster nests a user object.
     */
    public class Poster implements Serializable {

        @SerializedName("extras")
        @Expose
        public String extras;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("user_id")
        @Expose
        public Integer userId;
        /**
         * Object, so a numeric id arrives as a Double, with 7 becoming 7.0.
         */
        @SerializedName("primary_group_id")
        @Expose
        public Object primaryGroupId;

    }

}
