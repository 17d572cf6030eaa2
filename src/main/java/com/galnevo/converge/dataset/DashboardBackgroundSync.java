/*
 * Holds one record that is stored in a Realm database under a unique id and can also be passed
 * between Android components as a Parcel. writeToParcel writes six strings and then the int
 * status, and the Parcel constructor reads them back in that same order. Both methods must be
 * changed together whenever a field is added, removed or reordered.
 */
package com.galnevo.converge.dataset;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DashboardBackgroundSync extends RealmObject implements Parcelable {

    /**
     * Realm primary key, so each stored record needs a distinct id, and saving a second record
     * with an id already present fails unless it is saved as an update.
     */
    @PrimaryKey
    private String id;
    private String content_group_id;
    private String user_id;
    private String dictInfo;
    private String created_date;
    /**
     * Starts as an empty string only for objects made by the no-argument constructor; the Parcel
     * constructor replaces it with whatever was written, which may be null.
     */
    private String modified_date = "";
    private int status;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any mismatch would shift
     * every later value into the wrong field.
     */
    protected DashboardBackgroundSync(Parcel in) {
        id = in.readString();
        content_group_id = in.readString();
        user_id = in.readString();
        dictInfo = in.readString();
        created_date = in.readString();
        modified_date = in.readString();
        status = in.readInt();
    }


    /**
     * Realm needs a public no-argument constructor to create its managed instances.
     */
    public DashboardBackgroundSync() {
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel; it delegates to
     * the Parcel constructor.
     */
    public static final Creator<DashboardBackgroundSync> CREATOR = new Creator<DashboardBackgroundSync>() {
        @Override
        public DashboardBackgroundSync createFromParcel(Parcel in) {
            return new DashboardBackgroundSync(in);
        }

        @Override
        public DashboardBackgroundSync[] newArray(int size) {
            return new DashboardBackgroundSync[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent_group_id() {
        return content_group_id;
    }

    public void setContent_group_id(String content_group_id) {
        this.content_group_id = content_group_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDictInfo() {
        return dictInfo;
    }

    public void setDictInfo(String dictInfo) {
        this.dictInfo = dictInfo;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.content_group_id);
        dest.writeString(this.user_id);
        dest.writeString(this.dictInfo);
        dest.writeString(this.created_date);
        dest.writeString(this.modified_date);
        dest.writeInt(this.status);
    }
}
