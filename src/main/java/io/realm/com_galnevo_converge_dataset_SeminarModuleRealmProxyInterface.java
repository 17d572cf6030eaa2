/*
 * Declares Realm accessor pairs for three text columns, module_id, module_name and user_id, none
 * of which is a link to another Realm object.
 */
package io.realm;

public interface com_galnevo_converge_dataset_SeminarModuleRealmProxyInterface {
    public String realmGet$module_id();
    public void realmSet$module_id(String value);
    public String realmGet$module_name();
    public void realmSet$module_name(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
}
