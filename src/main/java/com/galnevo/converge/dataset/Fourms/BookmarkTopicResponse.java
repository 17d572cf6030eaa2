/*
 * Gson model for a response whose "user_bookmark_list" object holds a "bookmarks" array, which is
 * parsed into a list of Topic objects.
 */
package com.galnevo.converge.dataset.Fourms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookmarkTopicResponse implements Serializable {

@SerializedName("user_bookmark_list")
@Expose
public UserBookmarkList userBookmarkList;

public class UserBookmarkList implements Serializable {
    @SerializedName("bookmarks")
    @Expose
    public List<Topic> topics = null;
}
}
