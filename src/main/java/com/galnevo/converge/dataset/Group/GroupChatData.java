/*
 * Maps one chat record between JSON and a Realm table: Gson copies each key named in
 * @SerializedName into its field, and Realm stores every field of the class, annotated or not.
 * Accessors only return or assign, with no checks, so a key missing from the JSON leaves its field
 * null. Once a Realm manages an instance, reads and writes go through that Realm. They must then
 * happen on the Realm's own thread, and writes must sit inside a write transaction, or Realm
 * throws IllegalStateException. Gson and Realm both create instances through the implicit
 * no-argument constructor.
 */
package com.galnevo.converge.dataset.Group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One message, question or answer of a group chat, read from JSON by Gson and stored by Realm (primary key chatMachineId). Counts and flags are kept as strings exactly as they arrive.
 */
public class GroupChatData extends RealmObject {

    /**
     * Realm keeps at most one object per chatMachineId: copyToRealm with a value already stored
     * throws RealmPrimaryKeyConstraintException, while copyToRealmOrUpdate overwrites that
     * object's fields instead.
     */
    @PrimaryKey
    @SerializedName("chat_machine_id")
    @Expose
    private String chatMachineId;

    @SerializedName("group_id")
    @Expose
    private String groupId;

    @SerializedName("chat_type")
    @Expose
    private String chatType;

    @SerializedName("gr_chat")
    @Expose
    private String grChat;

    @SerializedName("sender_id")
    @Expose
    private String senderId;

    @SerializedName("sender_name")
    @Expose
    private String senderName;

    @SerializedName("user_group")
    @Expose
    private String userGroup;

    @SerializedName("question_id")
    @Expose
    private String questionId;

    @SerializedName("question_category_id")
    @Expose
    private String questionCategoryId;

    @SerializedName("question_title")
    @Expose
    private String questionTitle;

    @SerializedName("question_sender_name")
    @Expose
    private String questionSenderName;

    /**
     * A count held as text needs parsing before any maths; Integer.parseInt throws
     * NumberFormatException on null or on text such as "12a".
     */
    @SerializedName("answer_count")
    @Expose
    private String answerCount;

    /**
     * upvote and upvoteCount are stored apart and neither setter touches the other, so a caller
     * changing one must set the second itself.
     */
    @SerializedName("upvote")
    @Expose
    private String upvote;

    @SerializedName("upvote_count")
    @Expose
    private String upvoteCount;

    /**
     * Compare this text flag with equals, not ==, since == checks object identity and strings read
     * from JSON or Realm are separate objects.
     */
    @SerializedName("is_following")
    @Expose
    private String isFollowing;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("created_date")
    @Expose
    private String createdDate;

    @SerializedName("read_status")
    @Expose
    private String readStatus;

    private String isSelected;

    private String readMore;

    public String getChatMachineId() {
        return chatMachineId;
    }

    /**
     * Realm refuses to change a primary key once the object is managed, so call this only on an
     * unmanaged instance, before it is copied into Realm.
     */
    public void setChatMachineId(String chatMachineId) {
        this.chatMachineId = chatMachineId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getGrChat() {
        return grChat;
    }

    public void setGrChat(String grChat) {
        this.grChat = grChat;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionCategoryId() {
        return questionCategoryId;
    }

    public void setQuestionCategoryId(String questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionSenderName() {
        return questionSenderName;
    }

    public void setQuestionSenderName(String questionSenderName) {
        this.questionSenderName = questionSenderName;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getUpvote() {
        return upvote;
    }

    public void setUpvote(String upvote) {
        this.upvote = upvote;
    }

    public String getUpvoteCount() {
        return upvoteCount;
    }

    public void setUpvoteCount(String upvoteCount) {
        this.upvoteCount = upvoteCount;
    }

    public String getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(String isFollowing) {
        this.isFollowing = isFollowing;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getReadMore() {
        return readMore;
    }

    public void setReadMore(String readMore) {
        this.readMore = readMore;
    }
}
