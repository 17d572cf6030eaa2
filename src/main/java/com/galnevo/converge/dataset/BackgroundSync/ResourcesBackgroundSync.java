/*
 * Stores a Realm record keyed by a string id, carrying module and content group ids, a user id, a
 * dictInfo payload and a created date, and makes it Parcelable. Because id is the Realm primary
 * key, two records with the same id cannot coexist in one Realm. The six strings go out in
 * writeToParcel and come back in the Parcel constructor in the same sequence, starting with id.
 */
package com.galnevo.converge.dataset.BackgroundSync;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ResourcesBackgroundSync extends RealmObject implements Parcelable {
    /**
     * Primary key that must be unique across stored objects of this class; the no-argument
     * constructor leaves it null until setId is called.
     */
    @PrimaryKey
    private String id;
    private String module_id;
    private String content_group_id;
    private String dictInfo;
    private String user_id;
    private String created_date;

    public ResourcesBackgroundSync() {
        module_id = "";
        content_group_id = "";
        user_id = "";
    }

    protected ResourcesBackgroundSync(Parcel in) {
        module_id = "";
        content_group_id = "";
        user_id = "";

        // id comes first here because writeToParcel writes it first, and any added field must be
        // inserted at the same position on both sides.
        id = in.readString();
        module_id = in.readString();
        content_group_id = in.readString();
        dictInfo = in.readString();
        user_id = in.readString();
        created_date = in.readString();
    }

    /**
     * Static CREATOR that Android uses to unmarshal single instances and typed arrays.
     */
    public static final Creator<ResourcesBackgroundSync> CREATOR = new Creator<ResourcesBackgroundSync>() {
        @Override
        public ResourcesBackgroundSync createFromParcel(Parcel in) {
            return new ResourcesBackgroundSync(in);
        }

        @Override
        public ResourcesBackgroundSync[] newArray(int size) {
            return new ResourcesBackgroundSync[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getContent_group_id() {
        return content_group_id;
    }

    public void setContent_group_id(String content_group_id) {
        this.content_group_id = content_group_id;
    }

    public String getDictInfo() {
        return dictInfo;
    }

    public void setDictInfo(String dictInfo) {
        this.dictInfo = dictInfo;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(module_id);
        parcel.writeString(content_group_id);
        parcel.writeString(dictInfo);
        parcel.writeString(user_id);
        parcel.writeString(created_date);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
