/*
 * Holds one Realm-stored record of string fields (module, submodule, user, a dictInfo payload and
 * a timestamp) and lets it travel between Android components as a Parcelable. writeToParcel
 * flattens the five strings in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so the two must change together.
 */
package com.galnevo.converge.dataset.BackgroundSync;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class FAQBackgroundSync extends RealmObject implements Parcelable {
    private String module_id;
    private String submodule_id;
    private String dictInfo;
    private String user_id;
    private String timestamp;

    /**
     * Realm needs this public no-argument constructor; the three id fields start empty while
     * dictInfo and timestamp stay null until set.
     */
    public FAQBackgroundSync() {
        module_id = "";
        submodule_id = "";
        user_id = "";
    }

    protected FAQBackgroundSync(Parcel in) {
        module_id = "";
        submodule_id = "";
        user_id = "";

        // Reads follow the write order module, submodule, dictInfo, user, timestamp, and the
        // values read replace the empty defaults above.
        module_id = in.readString();
        submodule_id = in.readString();
        dictInfo = in.readString();
        user_id = in.readString();
        timestamp = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, or arrays of them, from a
     * Parcel.
     */
    public static final Creator<FAQBackgroundSync> CREATOR = new Creator<FAQBackgroundSync>() {
        @Override
        public FAQBackgroundSync createFromParcel(Parcel in) {
            return new FAQBackgroundSync(in);
        }

        @Override
        public FAQBackgroundSync[] newArray(int size) {
            return new FAQBackgroundSync[size];
        }
    };

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getSubmodule_id() {
        return submodule_id;
    }

    public void setSubmodule_id(String submodule_id) {
        this.submodule_id = submodule_id;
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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(module_id);
        parcel.writeString(submodule_id);
        parcel.writeString(dictInfo);
        parcel.writeString(user_id);
        parcel.writeString(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
