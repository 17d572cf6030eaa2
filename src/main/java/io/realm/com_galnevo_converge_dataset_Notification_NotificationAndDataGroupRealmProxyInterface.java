/*
 * Declares Realm accessor pairs for a notification tied to a group, with title, subtitle, body and
 * button text plus group and question references. All columns are Strings, so group_id,
 * question_id and question_category_id hold ids by value rather than as Realm links.
 */
package io.realm;

public interface com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxyInterface {
    public String realmGet$body();
    public void realmSet$body(String value);
    public String realmGet$button_action();
    public void realmSet$button_action(String value);
    public String realmGet$button_name();
    public void realmSet$button_name(String value);
    public String realmGet$created_date();
    public void realmSet$created_date(String value);
    public String realmGet$gr_chat();
    public void realmSet$gr_chat(String value);
    public String realmGet$gr_icon();
    public void realmSet$gr_icon(String value);
    public String realmGet$group_id();
    public void realmSet$group_id(String value);
    public String realmGet$group_name();
    public void realmSet$group_name(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$module_id();
    public void realmSet$module_id(String value);
    public String realmGet$question_category_id();
    public void realmSet$question_category_id(String value);
    public String realmGet$question_id();
    public void realmSet$question_id(String value);
    /**
     * senderName and senderid break from the snake_case columns around them, and from each other
     * in case. Accessor names follow the model fields exactly, so queries must use these
     * spellings.
     */
    public String realmGet$senderName();
    public void realmSet$senderName(String value);
    public String realmGet$senderid();
    public void realmSet$senderid(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$userGroup();
    public void realmSet$userGroup(String value);
}
