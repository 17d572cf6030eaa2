/*
 * Declares Realm accessor pairs for a user profile record with names, contact details, course,
 * branch and group fields, all text. The group chat and message interfaces both link here through
 * their userinfo accessors, so deleting a Userinfo object makes those links read null.
 */
package io.realm;

public interface com_galnevo_converge_dataset_UserinfoRealmProxyInterface {
    public String realmGet$branch();
    public void realmSet$branch(String value);
    public String realmGet$branchName();
    public void realmSet$branchName(String value);
    public String realmGet$course();
    public void realmSet$course(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$intake();
    public void realmSet$intake(String value);
    /**
     * A separate is_mentor column also exists in the group chat interface. The two are not linked,
     * so changing one leaves the other as it was.
     */
    public String realmGet$is_mentor();
    public void realmSet$is_mentor(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$mobileNo();
    public void realmSet$mobileNo(String value);
    public String realmGet$paymentStatus();
    public void realmSet$paymentStatus(String value);
    public String realmGet$profilePicture();
    public void realmSet$profilePicture(String value);
    public String realmGet$user_group();
    public void realmSet$user_group(String value);
}
