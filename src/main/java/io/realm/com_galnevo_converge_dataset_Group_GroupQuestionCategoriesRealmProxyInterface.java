/*
 * Declares Realm accessor pairs for a category record held entirely as text. parentId is a plain
 * String, not a Realm link, so Realm neither checks it nor clears it when the row it names is
 * deleted.
 */
package io.realm;

public interface com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxyInterface {
    public String realmGet$createdBy();
    public void realmSet$createdBy(String value);
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$groupId();
    public void realmSet$groupId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$modifiedBy();
    public void realmSet$modifiedBy(String value);
    public String realmGet$modifiedDate();
    public void realmSet$modifiedDate(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$parentId();
    public void realmSet$parentId(String value);
    /**
     * questionCount is text, so sorting categories by it in a query is lexical: "100" ranks before
     * "20".
     */
    public String realmGet$questionCount();
    public void realmSet$questionCount(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
}
