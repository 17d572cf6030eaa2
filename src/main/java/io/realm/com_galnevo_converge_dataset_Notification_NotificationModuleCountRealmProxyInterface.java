/*
 * Declares Realm accessor pairs for a counter row with text identifiers moduleId, subModuleId and
 * userId. notificationCount and readStatus are ints, so they can be summed or compared without
 * parsing.
 */
package io.realm;

public interface com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$moduleId();
    public void realmSet$moduleId(String value);
    public String realmGet$moduleName();
    public void realmSet$moduleName(String value);
    public int realmGet$notificationCount();
    public void realmSet$notificationCount(int value);
    /**
     * readStatus is an int here but a String in the group chat interface, so values moved between
     * the two need conversion.
     */
    public int realmGet$readStatus();
    public void realmSet$readStatus(int value);
    public String realmGet$recentDatetime();
    public void realmSet$recentDatetime(String value);
    public String realmGet$subModuleId();
    public void realmSet$subModuleId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
}
