/*
 * Declares the Realm accessor pairs for a group record, almost all of them text. CreatedAt is the
 * one primitive column: a long that can never read null and holds 0 until set. createdDate, by
 * contrast, is a String.
 */
package io.realm;

public interface com_galnevo_converge_dataset_Group_GroupsRealmProxyInterface {
    /**
     * The capital C is part of the column name. Renaming this field changes the Realm schema,
     * which needs a schema version bump and a migration before existing databases will open.
     */
    public long realmGet$CreatedAt();
    public void realmSet$CreatedAt(long value);
    public String realmGet$categoryName();
    public void realmSet$categoryName(String value);
    public String realmGet$category_parent_id();
    public void realmSet$category_parent_id(String value);
    public String realmGet$createdBy();
    public void realmSet$createdBy(String value);
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
    public String realmGet$grCategoryId();
    public void realmSet$grCategoryId(String value);
    public String realmGet$grDescription();
    public void realmSet$grDescription(String value);
    public String realmGet$grIcon();
    public void realmSet$grIcon(String value);
    public String realmGet$grImage();
    public void realmSet$grImage(String value);
    /**
     * Member, message, question and unread counts are all Strings, so ordering by them is lexical
     * ("9" after "10"), and any arithmetic needs parsing first.
     */
    public String realmGet$grMembers();
    public void realmSet$grMembers(String value);
    public String realmGet$grMessageCount();
    public void realmSet$grMessageCount(String value);
    public String realmGet$grName();
    public void realmSet$grName(String value);
    public String realmGet$grQuestionCount();
    public void realmSet$grQuestionCount(String value);
    public String realmGet$gr_chat();
    public void realmSet$gr_chat(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Flags such as is_category_listing, joined and muted are text, so a query has to match the
     * exact stored string; Realm does no boolean conversion on String columns.
     */
    public String realmGet$is_category_listing();
    public void realmSet$is_category_listing(String value);
    public String realmGet$joined();
    public void realmSet$joined(String value);
    public String realmGet$lastMsg();
    public void realmSet$lastMsg(String value);
    public String realmGet$modifiedDate();
    public void realmSet$modifiedDate(String value);
    public String realmGet$modifiedId();
    public void realmSet$modifiedId(String value);
    public String realmGet$muted();
    public void realmSet$muted(String value);
    public String realmGet$sendbird_id();
    public void realmSet$sendbird_id(String value);
    public String realmGet$share_url();
    public void realmSet$share_url(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$unReadCount();
    public void realmSet$unReadCount(String value);
}
