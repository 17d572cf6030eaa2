/*
 * Maps the JSON body of one topic into public fields through Gson, one field per key named in
 * @SerializedName, with inner classes for the nested objects such as the details block, suggested
 * topics and the post stream. None of the classes has methods: Gson fills the fields and callers
 * read them directly. A key that is missing or JSON null leaves its boxed field or list null, so
 * readers must check before unboxing or iterating. Every class implements Serializable, and
 * because the nested types are inner rather than static classes, Java serialization of one also
 * writes its hidden reference to the enclosing instance.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root object of the response; it has only the implicit no-argument constructor, so field
 * initializers run whenever an instance is created, and every list starts as the explicit null
 * until a value is assigned.
 */
public class SingalTopicResponse implements Serializable {

    /**
     * Holds the details object: Boolean capability flags plus the nested creator, last poster and
     * participant records. Each flag is null, not false, when its key is absent, so test with
     * Boolean.TRUE.equals(flag) rather than unboxing, which would throw NullPointerException.
     */
    public class Details implements Serializable {

        /**
         * Raw integer from the JSON; no code here gives meaning to its values.
         */
        @SerializedName("notification_level")
        @Expose
        public Integer notificationLevel;
        @SerializedName("can_move_posts")
        @Expose
        public Boolean canMovePosts;
        @SerializedName("can_edit")
        @Expose
        public Boolean canEdit;
        @SerializedName("can_remove_allowed_users")
        @Expose
        public Boolean canRemoveAllowedUsers;
        @SerializedName("can_create_post")
        @Expose
        public Boolean canCreatePost;
        @SerializedName("can_reply_as_new_topic")
        @Expose
        public Boolean canReplyAsNewTopic;
        @SerializedName("can_flag_topic")
        @Expose
        public Boolean canFlagTopic;
        @SerializedName("can_review_topic")
        @Expose
        public Boolean canReviewTopic;
        @SerializedName("can_close_topic")
        @Expose
        public Boolean canCloseTopic;
        @SerializedName("can_archive_topic")
        @Expose
        public Boolean canArchiveTopic;
        @SerializedName("can_split_merge_topic")
        @Expose
        public Boolean canSplitMergeTopic;
        @SerializedName("can_edit_staff_notes")
        @Expose
        public Boolean canEditStaffNotes;
        @SerializedName("can_toggle_topic_visibility")
        @Expose
        public Boolean canToggleTopicVisibility;
        @SerializedName("can_pin_unpin_topic")
        @Expose
        public Boolean canPinUnpinTopic;
        @SerializedName("can_moderate_category")
        @Expose
        public Boolean canModerateCategory;
        /**
         * Typed Integer, unlike the Boolean can_ flags above, so Gson expects a JSON number here,
         * and a JSON true or false under this key makes the parse fail.
         */
        @SerializedName("can_remove_self_id")
        @Expose
        public Integer canRemoveSelfId;

        /**
         * Has the same four keys as CreatedBy, but the two are distinct types, so one cannot be
         * assigned to a field of the other.
         */
        public class LastPoster implements Serializable {

            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("username")
            @Expose
            public String username;
            @SerializedName("name")
            @Expose
            public String name;
            @SerializedName("avatar_template")
            @Expose
            public String avatarTemplate;

        }

        /**
         * Identity of the record bound to created_by; same key set as LastPoster and the first
         * four keys of Participant.
         */
        public class CreatedBy implements Serializable {

            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("username")
            @Expose
            public String username;
            @SerializedName("name")
            @Expose
            public String name;
            @SerializedName("avatar_template")
            @Expose
            public String avatarTemplate;

        }

        /**
         * Extends the four identity keys with a post count, role flags, trust level and group
         * fields. The group and flair fields are Object, so Gson fills them with whatever JSON
         * type arrives: a String, a Double for numbers, a LinkedTreeMap for objects, or null.
         */
        public class Participant implements Serializable {

            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("username")
            @Expose
            public String username;
            @SerializedName("name")
            @Expose
            public String name;
            @SerializedName("avatar_template")
            @Expose
            public String avatarTemplate;
            /**
             * Null when the key is absent, so unboxing to int without a check throws
             * NullPointerException.
             */
            @SerializedName("post_count")
            @Expose
            public Integer postCount;
            @SerializedName("primary_group_name")
            @Expose
            public Object primaryGroupName;
            @SerializedName("primary_group_flair_url")
            @Expose
            public Object primaryGroupFlairUrl;
            @SerializedName("primary_group_flair_color")
            @Expose
            public Object primaryGroupFlairColor;
            @SerializedName("primary_group_flair_bg_color")
            @Expose
            public Object primaryGroupFlairBgColor;
            @SerializedName("admin")
            @Expose
            public Boolean admin;
            @SerializedName("moderator")
            @Expose
            public Boolean moderator;
            @SerializedName("trust_level")
            @Expose
            public Integer trustLevel;

        }

        /**
         * Resolves to Details.CreatedBy; stays null when created_by is missing, so check it before
         * reading its id or username.
         */
        @SerializedName("created_by")
        @Expose
        public CreatedBy createdBy;
        @SerializedName("last_poster")
        @Expose
        public LastPoster lastPoster;
        /**
         * Gson replaces this null with an ArrayList built from the JSON array; when the key is
         * missing or JSON null the field stays null rather than becoming an empty list.
         */
        @SerializedName("participants")
        @Expose
        public ArrayList<Participant> participants = null;

    }

    /**
     * The element type resolves to the inner class User declared just below. A missing users key
     * leaves this null, not empty.
     */
    @SerializedName("users")
    @Expose
    public ArrayList<User> users = null;

    /**
     * Identity and role fields for one entry of users: the same shape as Participant minus the
     * post count and the group and flair fields.
     */
    public class User implements Serializable {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("username")
        @Expose
        public String username;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("avatar_template")
        @Expose
        public String avatarTemplate;
        @SerializedName("admin")
        @Expose
        public Boolean admin;
        @SerializedName("moderator")
        @Expose
        public Boolean moderator;
        @SerializedName("trust_level")
        @Expose
        public Integer trustLevel;

    }

    @SerializedName("draft_key")
    @Expose
    public String draftKey;
    @SerializedName("draft_sequence")
    @Expose
    public Integer draftSequence;
    /**
     * Declared Object, so its runtime type follows the JSON value: a String, a Double, a
     * LinkedTreeMap for an object, or null.
     */
    @SerializedName("draft")
    @Expose
    public Object draft;
    @SerializedName("slug")
    @Expose
    public String slug;
    @SerializedName("fancy_title")
    @Expose
    public String fancyTitle;
    /**
     * Boxed, so compare with equals rather than ==; Integer caching makes == hold only for values
     * from -128 to 127, so two separately parsed 500 values compare unequal with ==.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("posts_count")
    @Expose
    public Integer postsCount;
    @SerializedName("chunk_size")
    @Expose
    public Integer chunkSize;
    @SerializedName("image_url")
    @Expose
    public Object imageUrl;
    @SerializedName("pinned_globally")
    @Expose
    public Boolean pinnedGlobally;
    /**
     * Kept as the raw JSON string; nothing here parses it into a date, unlike nothing at all for
     * pinnedUntil, which is an untyped Object.
     */
    @SerializedName("pinned_at")
    @Expose
    public String pinnedAt;
    @SerializedName("pinned_until")
    @Expose
    public Object pinnedUntil;
    @SerializedName("closed")
    @Expose
    public Boolean closed;
    @SerializedName("archived")
    @Expose
    public Boolean archived;
    @SerializedName("thumbnails")
    @Expose
    public Object thumbnails;
    /**
     * Raw timestamp string; callers that need ordering or arithmetic must parse it themselves.
     */
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("category_id")
    @Expose
    public Integer categoryId;
    @SerializedName("user_id")
    @Expose
    public Integer userId;
    @SerializedName("views")
    @Expose
    public Integer views;
    @SerializedName("reply_count")
    @Expose
    public Integer replyCount;
    @SerializedName("highest_post_number")
    @Expose
    public Integer highestPostNumber;
    @SerializedName("current_post_number")
    @Expose
    public Integer currentPostNumber;
    @SerializedName("like_count")
    @Expose
    public Integer likeCount;
    @SerializedName("participant_count")
    @Expose
    public Integer participantCount;
    /**
     * Object rather than Integer: under Gson's default number handling a JSON number here arrives
     * as a Double, so 120 becomes 120.0 and must be cast and converted before integer use.
     */
    @SerializedName("word_count")
    @Expose
    public Object wordCount;
    /**
     * Object here, while SuggestedTopic and Topic type the same key as String, so code copying
     * between them must convert.
     */
    @SerializedName("last_posted_at")
    @Expose
    public Object lastPostedAt;
    @SerializedName("show_read_indicator")
    @Expose
    public Boolean showReadIndicator;
    @SerializedName("has_deleted")
    @Expose
    public Boolean hasDeleted;
    /**
     * Read as an Integer, so a JSON number outside the int range, or one with a fractional part,
     * makes Gson's parse fail.
     */
    @SerializedName("message_bus_last_id")
    @Expose
    public Integer messageBusLastId;
    @SerializedName("pinned")
    @Expose
    public Boolean pinned;
    @SerializedName("unpinned")
    @Expose
    public Object unpinned;
    @SerializedName("visible")
    @Expose
    public Boolean visible;
    @SerializedName("archetype")
    @Expose
    public String archetype;
    @SerializedName("topic_timer")
    @Expose
    public Object topicTimer;
    @SerializedName("bookmarked")
    @Expose
    public Boolean bookmarked;
    @SerializedName("tags_disable_ads")
    @Expose
    public Boolean tagsDisableAds;
    @SerializedName("deleted_at")
    @Expose
    public Object deletedAt;
    @SerializedName("deleted_by")
    @Expose
    public Object deletedBy;
    @SerializedName("has_summary")
    @Expose
    public Boolean hasSummary;
    /**
     * Whole seconds as an Integer; null when absent, so guard before unboxing.
     */
    @SerializedName("slow_mode_seconds")
    @Expose
    public Integer slowModeSeconds;
    @SerializedName("slow_mode_enabled_until")
    @Expose
    public Object slowModeEnabledUntil;
    /**
     * Bound to the inner Details type; when present, its createdBy, lastPoster and participants
     * are filled in the same parse.
     */
    @SerializedName("details")
    @Expose
    public Details details;
    /**
     * Array of arrays: each inner list holds Integers in JSON order, and a fractional number such
     * as 1.5 inside makes the parse fail.
     */
    @SerializedName("timeline_lookup")
    @Expose
    public List<List<Integer>> timelineLookup = null;
    /**
     * Each element becomes a SuggestedTopic; null, not empty, when the key is missing.
     */
    @SerializedName("suggested_topics")
    @Expose
    public List<SuggestedTopic> suggestedTopics = null;
    /**
     * Elements are Object, so each takes the runtime type of its JSON value, unlike Topic.tags,
     * which is typed List<String>.
     */
    @SerializedName("tags")
    @Expose
    public List<Object> tags = null;
    @SerializedName("post_stream")
    @Expose
    public PostStream postStream;
    /**
     * Uses ActionsSummary__1, which has a hidden flag and no acted flag; the per-post lists inside
     * Post use the other ActionsSummary, so the two lists are not interchangeable.
     */
    @SerializedName("actions_summary")
    @Expose
    public List<ActionsSummary__1> actionsSummary = null;

    /**
     * One element of suggestedTopics; shares many keys with the root object, such as id, slug and
     * counts, and adds reader counters such as unread and newPosts, all nullable.
     */
    public class SuggestedTopic implements Serializable {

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
        public Object imageUrl;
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
        @SerializedName("unseen")
        @Expose
        public Boolean unseen;
        @SerializedName("last_read_post_number")
        @Expose
        public Integer lastReadPostNumber;
        /**
         * Integer count here, not a flag; null when absent.
         */
        @SerializedName("unread")
        @Expose
        public Integer unread;
        @SerializedName("new_posts")
        @Expose
        public Integer newPosts;
        @SerializedName("pinned")
        @Expose
        public Boolean pinned;
        @SerializedName("unpinned")
        @Expose
        public Object unpinned;
        @SerializedName("visible")
        @Expose
        public Boolean visible;
        @SerializedName("closed")
        @Expose
        public Boolean closed;
        @SerializedName("archived")
        @Expose
        public Boolean archived;
        @SerializedName("notification_level")
        @Expose
        public Integer notificationLevel;
        @SerializedName("bookmarked")
        @Expose
        public Boolean bookmarked;
        @SerializedName("liked")
        @Expose
        public Boolean liked;
        @SerializedName("like_count")
        @Expose
        public Integer likeCount;
        @SerializedName("tags")
        @Expose
        public List<Object> tags = null;
        @SerializedName("archetype")
        @Expose
        public String archetype;
        @SerializedName("category_id")
        @Expose
        public Integer categoryId;
        @SerializedName("has_accepted_answer")
        @Expose
        public Boolean hasAcceptedAnswer;
        @SerializedName("views")
        @Expose
        public Integer views;
        /**
         * The element type resolves to SuggestedTopic.Poster, not Topic.Poster, so the two poster
         * lists cannot hold each other's items.
         */
        @SerializedName("posters")
        @Expose
        public List<Poster> posters = null;

        /**
         * Carries a nested user object, where Topic.Poster carries a numeric userId instead.
         */
        public class Poster implements Serializable {

            @SerializedName("extras")
            @Expose
            public String extras;
            @SerializedName("description")
            @Expose
            public String description;
            /**
             * Resolves to Poster.User declared below, which shadows the root-level User and has
             * only the four identity fields, with no role flags.
             */
            @SerializedName("user")
            @Expose
            public User user;

            public class User implements Serializable {

                @SerializedName("id")
                @Expose
                public Integer id;
                @SerializedName("username")
                @Expose
                public String username;
                @SerializedName("name")
                @Expose
                public String name;
                @SerializedName("avatar_template")
                @Expose
                public String avatarTemplate;

            }

        }

    }

    /**
     * Holds the loaded posts and a separate list of integers under stream; nothing here links the
     * two or keeps their lengths equal.
     */
    public class PostStream implements Serializable {

        @SerializedName("posts")
        @Expose
        public List<Post> posts = null;
        /**
         * Integers in JSON order; null when the key is missing.
         */
        @SerializedName("stream")
        @Expose
        public List<Integer> stream = null;

        /**
         * One post: author identity, counters, permission flags and moderation state. Every field
         * is boxed or Object, so any of them may be null.
         */
        public class Post implements Serializable {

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
            @SerializedName("bookmark_id")
            @Expose
            public Integer bookmark_id;
            @SerializedName("created_at")
            @Expose
            public String createdAt;
            @SerializedName("cooked")
            @Expose
            public String cooked;
            @SerializedName("post_number")
            @Expose
            public Integer postNumber;
            @SerializedName("post_type")
            @Expose
            public Integer postType;
            @SerializedName("updated_at")
            @Expose
            public String updatedAt;
            @SerializedName("reply_count")
            @Expose
            public Integer replyCount;
            /**
             * Object, so a numeric value arrives as a Double, with 3 becoming 3.0; convert it
             * before comparing with the Integer postNumber.
             */
            @SerializedName("reply_to_post_number")
            @Expose
            public Object replyToPostNumber;
            @SerializedName("quote_count")
            @Expose
            public Integer quoteCount;
            @SerializedName("incoming_link_count")
            @Expose
            public Integer incomingLinkCount;
            @SerializedName("reads")
            @Expose
            public Integer reads;
            @SerializedName("readers_count")
            @Expose
            public Integer readersCount;
            /**
             * Double, so fractional values are kept; an integral JSON number such as 5 reads as
             * 5.0.
             */
            @SerializedName("score")
            @Expose
            public Double score;
            @SerializedName("yours")
            @Expose
            public Boolean yours;
            @SerializedName("topic_id")
            @Expose
            public Integer topicId;
            @SerializedName("topic_slug")
            @Expose
            public String topicSlug;
            @SerializedName("display_username")
            @Expose
            public String displayUsername;
            @SerializedName("primary_group_name")
            @Expose
            public Object primaryGroupName;
            @SerializedName("primary_group_flair_url")
            @Expose
            public Object primaryGroupFlairUrl;
            @SerializedName("primary_group_flair_color")
            @Expose
            public Object primaryGroupFlairColor;
            @SerializedName("primary_group_flair_bg_color")
            @Expose
            public Object primaryGroupFlairBgColor;
            /**
             * Integer; null when absent.
             */
            @SerializedName("version")
            @Expose
            public Integer version;
            @SerializedName("can_edit")
            @Expose
            public Boolean canEdit;
            @SerializedName("can_delete")
            @Expose
            public Boolean canDelete;
            @SerializedName("can_recover")
            @Expose
            public Boolean canRecover;
            @SerializedName("can_wiki")
            @Expose
            public Boolean canWiki;
            @SerializedName("user_title")
            @Expose
            public Object userTitle;
            @SerializedName("bookmarked")
            @Expose
            public Boolean bookmarked;
            /**
             * Resolves to Post.ActionsSummary declared below, not to the topic-level
             * ActionsSummary__1.
             */
            @SerializedName("actions_summary")
            @Expose
            public List<ActionsSummary> actionsSummary = null;
            @SerializedName("moderator")
            @Expose
            public Boolean moderator;
            @SerializedName("admin")
            @Expose
            public Boolean admin;
            @SerializedName("staff")
            @Expose
            public Boolean staff;
            @SerializedName("user_id")
            @Expose
            public Integer userId;
            @SerializedName("hidden")
            @Expose
            public Boolean hidden;
            @SerializedName("trust_level")
            @Expose
            public Integer trustLevel;
            @SerializedName("deleted_at")
            @Expose
            public Object deletedAt;
            @SerializedName("user_deleted")
            @Expose
            public Boolean userDeleted;
            @SerializedName("edit_reason")
            @Expose
            public Object editReason;
            @SerializedName("can_view_edit_history")
            @Expose
            public Boolean canViewEditHistory;
            @SerializedName("wiki")
            @Expose
            public Boolean wiki;
            @SerializedName("user_date_of_birth")
            @Expose
            public Object userDateOfBirth;
            @SerializedName("user_created_at")
            @Expose
            public String userCreatedAt;
            @SerializedName("reviewable_id")
            @Expose
            public Integer reviewableId;
            @SerializedName("reviewable_score_count")
            @Expose
            public Integer reviewableScoreCount;
            @SerializedName("reviewable_score_pending_count")
            @Expose
            public Integer reviewableScorePendingCount;
            @SerializedName("read")
            @Expose
            public Boolean read;
            @SerializedName("can_accept_answer")
            @Expose
            public Boolean canAcceptAnswer;
            @SerializedName("can_unaccept_answer")
            @Expose
            public Boolean canUnacceptAnswer;
            @SerializedName("accepted_answer")
            @Expose
            public Boolean acceptedAnswer;

            /**
             * Per-post action entry; unlike ActionsSummary__1 it has an acted flag and no hidden
             * flag.
             */
            public class ActionsSummary implements Serializable {

                @SerializedName("id")
                @Expose
                public Integer id;
                @SerializedName("count")
                @Expose
                public Integer count;
                @SerializedName("can_act")
                @Expose
                public Boolean canAct;
                @SerializedName("acted")
                @Expose
                public Boolean acted;

            }

        }

    }


    /**
     * Topic-level action entry; same id, count and canAct keys as Post.ActionsSummary, but with
     * hidden in place of acted.
     */
    public class ActionsSummary__1 implements Serializable {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("count")
        @Expose
        public Integer count;
        @SerializedName("hidden")
        @Expose
        public Boolean hidden;
        @SerializedName("can_act")
        @Expose
        public Boolean canAct;

    }


}
