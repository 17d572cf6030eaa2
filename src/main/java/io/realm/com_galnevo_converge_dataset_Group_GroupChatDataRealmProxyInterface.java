/*
 * Declares the accessor contract Realm uses for a chat-entry model: each persisted field gets a
 * realmGet$/realmSet$ pair, and the model class implements this interface. On an unmanaged object
 * these pairs reach the plain Java field. On a managed object they read and write the database
 * row. Every field but one is text. The exception, userinfo, is a link to a Userinfo object, whose
 * own accessors are declared in the Userinfo proxy interface.
 */
package io.realm;

import com.galnevo.converge.dataset.Userinfo;

public interface com_galnevo_converge_dataset_Group_GroupChatDataRealmProxyInterface {
    /**
     * Counts such as answerCount and upvoteCount are stored as String, so a Realm sort on these
     * columns is lexical: "10" orders before "9". Parse them to numbers before comparing or
     * adding.
     */
    public String realmGet$answerCount();
    /**
     * On a managed object, setters must run inside a write transaction on the thread that opened
     * its Realm, or Realm throws IllegalStateException; getters carry the same thread rule.
     */
    public void realmSet$answerCount(String value);
    public String realmGet$chatMachineId();
    public void realmSet$chatMachineId(String value);
    public String realmGet$chatType();
    public void realmSet$chatType(String value);
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
    public String realmGet$grChat();
    public void realmSet$grChat(String value);
    public String realmGet$groupId();
    public void realmSet$groupId(String value);
    public String realmGet$isFollowing();
    public void realmSet$isFollowing(String value);
    public String realmGet$isSelected();
    public void realmSet$isSelected(String value);
    public String realmGet$is_exstudent();
    public void realmSet$is_exstudent(String value);
    public String realmGet$is_mentor();
    public void realmSet$is_mentor(String value);
    public String realmGet$modifiedBy();
    public void realmSet$modifiedBy(String value);
    public String realmGet$modifiedDate();
    public void realmSet$modifiedDate(String value);
    public String realmGet$questionCategoryId();
    public void realmSet$questionCategoryId(String value);
    public String realmGet$questionId();
    public void realmSet$questionId(String value);
    public String realmGet$questionSenderName();
    public void realmSet$questionSenderName(String value);
    public String realmGet$questionTitle();
    public void realmSet$questionTitle(String value);
    public String realmGet$readMore();
    public void realmSet$readMore(String value);
    public String realmGet$readStatus();
    public void realmSet$readStatus(String value);
    public String realmGet$senderId();
    public void realmSet$senderId(String value);
    public String realmGet$senderName();
    public void realmSet$senderName(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$upvote();
    public void realmSet$upvote(String value);
    public String realmGet$upvoteCount();
    public void realmSet$upvoteCount(String value);
    public String realmGet$userGroup();
    public void realmSet$userGroup(String value);
    /**
     * This is a nullable link. It reads null when no Userinfo is attached or when the linked
     * object has been deleted from the Realm, so check for null before use.
     */
    public Userinfo realmGet$userinfo();
    public void realmSet$userinfo(Userinfo value);
}
