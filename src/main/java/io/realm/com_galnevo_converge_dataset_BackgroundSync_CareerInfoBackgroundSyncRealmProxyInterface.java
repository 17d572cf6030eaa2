/*
 * Declares a Realm-style getter and setter for each of five text fields of a stored
 * background-sync record.
 */
package io.realm;

public interface com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxyInterface {
    public String realmGet$dictInfo();
    public void realmSet$dictInfo(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$module_id();
    public void realmSet$module_id(String value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
}
