/*
 * Declares the Realm accessor pairs for a record with message, sender, read-state and reference
 * columns. Every column is a String, including is_read and the many *_id fields. None of them
 * links to another Realm object, so Realm does not check that the rows they name exist.
 */
package io.realm;

public interface com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxyInterface {
    public String realmGet$chat_message();
    public void realmSet$chat_message(String value);
    public String realmGet$country_id();
    public void realmSet$country_id(String value);
    public String realmGet$dictInfo();
    public void realmSet$dictInfo(String value);
    public String realmGet$edited_date();
    public void realmSet$edited_date(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * is_read is text rather than boolean, so a read check must compare against the exact stored
     * string.
     */
    public String realmGet$is_read();
    public void realmSet$is_read(String value);
    public String realmGet$lor_no();
    public void realmSet$lor_no(String value);
    public String realmGet$machine_name();
    public void realmSet$machine_name(String value);
    public String realmGet$module_id();
    public void realmSet$module_id(String value);
    public String realmGet$sender_id();
    public void realmSet$sender_id(String value);
    public String realmGet$sop_id();
    public void realmSet$sop_id(String value);
    public String realmGet$specialization_id();
    public void realmSet$specialization_id(String value);
    public String realmGet$submodule_id();
    public void realmSet$submodule_id(String value);
    public String realmGet$taskgrid_id();
    public void realmSet$taskgrid_id(String value);
    public String realmGet$university_id();
    public void realmSet$university_id(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
}
