/*
 * Holds one content group as a Realm-stored record that Gson can also parse, and that can be
 * passed between Android components as a Parcelable. Every public getter and setter goes through
 * the realmGet$/realmSet$ accessor pairs instead of touching fields directly, so a subclass that
 * overrides those accessors decides where the values live. writeToParcel and the Parcel
 * constructor must handle the six values in the same order. CREATOR rebuilds instances from a
 * Parcel through that constructor.
 */
package com.galnevo.converge.dataset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ContentGroup extends RealmObject implements Parcelable,
        com_galnevo_converge_dataset_ContentGroupRealmProxyInterface {

    /**
     * Realm primary key, so no two stored groups can share an id. Gson fills it from the JSON key
     * id.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Kept as the raw string from JSON rather than a boolean, so callers compare text.
     */
    @SerializedName("is_country")
    @Expose
    private String is_country;

    @SerializedName("sort_order")
    @Expose
    private String sort_order;

    /**
     * sequence and user_id carry no Gson annotations. sequence starts at 0 and user_id at null
     * until a setter or the Parcel constructor fills them.
     */
    private int sequence;

    private String user_id;

    public ContentGroup() {
        // When the instance is a RealmObjectProxy, its Realm context is injected before any field
        // is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected ContentGroup(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads in exactly the order writeToParcel writes: id, name, user_id, sort_order,
        // is_country, then the int sequence. Swapping any two would load values into the wrong
        // fields or fail when an int is read where a string was written.
        realmSet$id(in.readString());
        realmSet$name(in.readString());
        realmSet$user_id(in.readString());
        realmSet$sort_order(in.readString());
        realmSet$is_country(in.readString());
        realmSet$sequence(in.readInt());
    }

    public String getId() { return realmGet$id(); }
    public void setId(String id) { realmSet$id(id); }
    public String getName() { return realmGet$name(); }
    public void setName(String name) { realmSet$name(name); }
    public String getUser_id() { return realmGet$user_id(); }
    public void setUser_id(String user_id) { realmSet$user_id(user_id); }

    public static final Creator<ContentGroup> CREATOR = new Creator<ContentGroup>() {
        @Override
        public ContentGroup createFromParcel(Parcel in) {
            return new ContentGroup(in);
        }

        @Override
        public ContentGroup[] newArray(int size) {
            return new ContentGroup[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$user_id());
        dest.writeString(realmGet$sort_order());
        dest.writeString(realmGet$is_country());
        dest.writeInt(realmGet$sequence());
    }

    public int
    getSequence() { return realmGet$sequence(); }
    public void setSequence(int sequence) {
        realmSet$sequence(sequence);
    }

    public String getIs_country() { return realmGet$is_country(); }
    public void setIs_country(String is_country) { realmSet$is_country(is_country); }
    public String getSort_order() { return realmGet$sort_order(); }
    public void setSort_order(String sort_order) { realmSet$sort_order(sort_order); }

    /**
     * These accessors read and write the plain fields. A managed Realm proxy overrides them to use
     * the database, which is why the public getters and setters route through them.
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
