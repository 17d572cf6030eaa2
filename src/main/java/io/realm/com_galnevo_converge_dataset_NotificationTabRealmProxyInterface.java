/*
 * Declares Realm accessors for a record with an id, a name, a user_id and an int sequence. Because
 * sequence is primitive, it never reads null and sorts numerically.
 */
package io.realm;

public interface com_galnevo_converge_dataset_NotificationTabRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$sequence();
    public void realmSet$sequence(int value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
}
