/*
 * Holds one career-info sync record, kept in Realm under its id and passable between Android
 * components as a Parcel. Public getters and setters go through the realmGet$/realmSet$ accessors,
 * which here read and write the plain fields. The Parcel constructor must read the five strings in
 * the same order that writeToParcel writes them.
 */
package com.galnevo.converge.dataset.BackgroundSync;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CareerInfoBackgroundSync extends RealmObject implements Parcelable, com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxyInterface {

    /**
     * Realm primary key identifying each stored record of this class.
     */
    @PrimaryKey
    private String id;
    private String module_id;
    private String dictInfo;
    private String timestamp;
    private String user_id;

    /**
     * After the proxy context is injected, module_id and user_id start as empty strings; id,
     * dictInfo and timestamp stay null.
     */
    public CareerInfoBackgroundSync(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$module_id("");
        realmSet$user_id("");
    }

    /**
     * The reads follow writeToParcel: id, module_id, dictInfo, user_id, timestamp. This differs
     * from the field declaration order, where timestamp comes before user_id. The empty defaults
     * set first are replaced by whatever the parcel holds, including null.
     */
    protected CareerInfoBackgroundSync(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$module_id("");
        realmSet$user_id("");
        realmSet$id(in.readString());
        realmSet$module_id(in.readString());
        realmSet$dictInfo(in.readString());
        realmSet$user_id(in.readString());
        realmSet$timestamp(in.readString());
    }

    /**
     * Defines the parcel layout as five strings; the constructor above depends on this exact
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$module_id());
        dest.writeString(realmGet$dictInfo());
        dest.writeString(realmGet$user_id());
        dest.writeString(realmGet$timestamp());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Android's Parcelable contract under this exact name. createFromParcel uses the
     * protected constructor, and newArray returns arrays filled with null.
     */
    public static final Creator<CareerInfoBackgroundSync> CREATOR = new Creator<CareerInfoBackgroundSync>() {
        @Override
        public CareerInfoBackgroundSync createFromParcel(Parcel in) {
            return new CareerInfoBackgroundSync(in);
        }

        @Override
        public CareerInfoBackgroundSync[] newArray(int size) {
            return new CareerInfoBackgroundSync[size];
        }
    };

    /**
     * Each public accessor delegates to realmGet$/realmSet$ instead of reading the field directly.
     */
    public String getModule_id() {
        return realmGet$module_id();
    }

    public void setModule_id(String module_id) {
        realmSet$module_id(module_id);
    }

    public String getDictInfo() {
        return realmGet$dictInfo();
    }

    public void setDictInfo(String dictInfo) {
        realmSet$dictInfo(dictInfo);
    }

    public String getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(String user_id) {
        realmSet$user_id(user_id);
    }

    public String getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(String timestamp) {
        realmSet$timestamp(timestamp);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * These accessors satisfy the Realm proxy interface and here just read or assign the backing
     * fields without checks.
     */
    @Override
    public String realmGet$dictInfo() {
        return dictInfo;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$module_id() {
        return module_id;
    }

    @Override
    public String realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$user_id() {
        return user_id;
    }

    @Override
    public void realmSet$dictInfo(String dictInfo) {
        this.dictInfo = dictInfo;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$module_id(String module_id) {
        this.module_id = module_id;
    }

    @Override
    public void realmSet$timestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }
}
