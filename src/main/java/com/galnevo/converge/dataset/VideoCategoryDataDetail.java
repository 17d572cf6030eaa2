/*
 * Stores a video category in Realm with id as its primary key. Gson fills id, name, is_country and
 * sort_order, while sequence and user_id have no JSON key and are set on the device. The public
 * accessors call the realmGet$ and realmSet$ methods instead of the fields, and the constructor
 * gives a proxy instance its object context, so a managed copy reads and writes the database where
 * a plain object uses its own fields.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A video category, kept in Realm per user. Every read and write goes through realmGet$/realmSet$,
 * so a managed Realm proxy can override them.
 */
public class VideoCategoryDataDetail extends RealmObject implements
        com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxyInterface {

    /**
     * Realm keeps only one row per id, whatever user_id holds.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("is_country")
    @Expose
    private String is_country;

    /**
     * Server order as text; sequence is a separate int set on the device.
     */
    @SerializedName("sort_order")
    @Expose
    private String sort_order;

    /**
     * Has no JSON key; 0 until setSequence is called.
     */
    private int sequence;

    /**
     * Has no JSON key; set through setUser_id to tie the row to a user.
     */
    private String user_id;

    /**
     * Realm's generated proxy subclasses this class, so the instanceof test is false for a plain
     * new object and true only for a proxy, which needs its object context before any accessor
     * runs.
     */
    public VideoCategoryDataDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() { return realmGet$id(); }
    public void setId(String id) { realmSet$id(id); }
    public String getName() { return realmGet$name(); }
    public void setName(String name) { realmSet$name(name); }
    public String getUser_id() { return realmGet$user_id(); }
    public void setUser_id(String user_id) { realmSet$user_id(user_id); }
    public void setIs_country(String is_country) { realmSet$is_country(is_country); }
    public void setSort_order(String sort_order) { realmSet$sort_order(sort_order); }
    public void setSequence(int sequence) { realmSet$sequence(sequence); }

    /**
     * Plain field access; a managed proxy overrides these methods to reach the database instead.
     */
    @Override
    public String realmGet$id() { return id; }

    @Override
    public String realmGet$is_country() { return is_country; }

    @Override
    public String realmGet$name() { return name; }

    @Override
    public int realmGet$sequence() { return sequence; }

    @Override
    public String realmGet$sort_order() { return sort_order; }

    @Override
    public String realmGet$user_id() { return user_id; }

    @Override
    public void realmSet$id(String id) { this.id = id; }

    @Override
    public void realmSet$is_country(String is_country) { this.is_country = is_country; }

    @Override
    public void realmSet$name(String name) { this.name = name; }

    @Override
    public void realmSet$sequence(int sequence) { this.sequence = sequence; }

    @Override
    public void realmSet$sort_order(String sort_order) { this.sort_order = sort_order; }

    @Override
    public void realmSet$user_id(String user_id) { this.user_id = user_id; }
}
