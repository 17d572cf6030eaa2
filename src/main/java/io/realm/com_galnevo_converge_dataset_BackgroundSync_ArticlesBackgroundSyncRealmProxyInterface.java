/*
 * Declares a getter and a setter, in the form Realm's accessors use, for each of twelve fields of
 * a stored background-sync record of articles. Every field is text except status, which is an int.
 */
package io.realm;

public interface com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxyInterface {
    public String realmGet$articleId();
    public void realmSet$articleId(String value);
    public String realmGet$content_group();
    public void realmSet$content_group(String value);
    public String realmGet$content_group_id();
    public void realmSet$content_group_id(String value);
    public String realmGet$content_module();
    public void realmSet$content_module(String value);
    public String realmGet$created_date();
    public void realmSet$created_date(String value);
    public String realmGet$dictInfo();
    public void realmSet$dictInfo(String value);
    public String realmGet$dictInfoFeatured();
    public void realmSet$dictInfoFeatured(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$modified_date();
    public void realmSet$modified_date(String value);
    public String realmGet$sid();
    public void realmSet$sid(String value);
    /**
     * The only number among these fields; all the others are strings.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
}
