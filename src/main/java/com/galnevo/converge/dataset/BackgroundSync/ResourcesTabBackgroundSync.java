/*
 * Persists a Realm record of four strings (module id, dictInfo payload, user id and created date)
 * with no primary key, and makes it Parcelable for passing between Android components. The
 * serialisation order is module_id, dictInfo, user_id, created_date in both writeToParcel and the
 * Parcel constructor, which CREATOR calls.
 */
package com.galnevo.converge.dataset.BackgroundSync;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class ResourcesTabBackgroundSync extends RealmObject implements Parcelable {
    private String module_id;
    private String dictInfo;
    private String user_id;
    private String created_date;

    /**
     * Realm's required no-argument constructor; only module_id and user_id get empty defaults,
     * while dictInfo and created_date start null.
     */
    public ResourcesTabBackgroundSync() {
        module_id = "";
        user_id = "";
    }

    protected ResourcesTabBackgroundSync(Parcel in) {
        module_id = "";
        user_id = "";

        // Four reads match the four writes in writeToParcel; a mismatch in count or order would
        // leave later fields holding the wrong strings.
        module_id = in.readString();
        dictInfo = in.readString();
        user_id = in.readString();
        created_date = in.readString();
    }

    public static final Creator<ResourcesTabBackgroundSync> CREATOR = new Creator<ResourcesTabBackgroundSync>() {
        @Override
        public ResourcesTabBackgroundSync createFromParcel(Parcel in) {
            return new ResourcesTabBackgroundSync(in);
        }

        @Override
        public ResourcesTabBackgroundSync[] newArray(int size) {
            return new ResourcesTabBackgroundSync[size];
        }
    };

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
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
        parcel.writeString(module_id);
        parcel.writeString(dictInfo);
        parcel.writeString(user_id);
        parcel.writeString(created_date);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
