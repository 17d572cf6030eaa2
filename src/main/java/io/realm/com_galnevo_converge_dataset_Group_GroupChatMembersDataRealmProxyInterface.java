/*
 * Declares the Realm accessor pairs for a membership record in which every column is text, so ids
 * such as groupId and userId match in queries only by exact string equality, never numerically.
 */
package io.realm;

public interface com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxyInterface {
    public String realmGet$chatMachineId();
    public void realmSet$chatMachineId(String value);
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
    public String realmGet$groupId();
    public void realmSet$groupId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$isFollowing();
    public void realmSet$isFollowing(String value);
    public String realmGet$modifiedDate();
    public void realmSet$modifiedDate(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * The column name is upVote with a capital V, and accessor names follow the model field
     * exactly, so queries and copies must use this spelling.
     */
    public String realmGet$upVote();
    public void realmSet$upVote(String value);
    public String realmGet$userGroup();
    public void realmSet$userGroup(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
}
