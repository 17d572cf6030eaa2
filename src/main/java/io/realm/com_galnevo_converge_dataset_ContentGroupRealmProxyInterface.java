/*
 * Declares a Realm-style getter and setter for each of six fields of a stored content group;
 * sequence is an int and the rest are strings.
 */
package io.realm;

public interface com_galnevo_converge_dataset_ContentGroupRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$is_country();
    public void realmSet$is_country(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$sequence();
    public void realmSet$sequence(int value);
    public String realmGet$sort_order();
    public void realmSet$sort_order(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
}
