/*
 * Keeps a Realm-persisted record made of five strings (module and submodule ids, a user id, a
 * dictInfo payload and a timestamp) that can also be passed through a Parcel. The Parcel
 * constructor and writeToParcel mirror each other field by field, and CREATOR is the entry point
 * Android uses to call that constructor.
 */
package com.galnevo.converge.dataset.BackgroundSync;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class InstructionsBackgroundSync extends RealmObject implements Parcelable {
    private String module_id;
    private String submodule_id;
    private String dictInfo;
    private String user_id;
    private String timestamp;

    /**
     * Public no-argument constructor as Realm requires; the ids default to empty strings, while
     * dictInfo and timestamp remain null.
     */
    public InstructionsBackgroundSync() {
        module_id = "";
        submodule_id = "";
        user_id = "";
    }

    protected InstructionsBackgroundSync(Parcel in) {
        module_id = "";
        submodule_id = "";
        user_id = "";

        // These five readString calls must match the five writeString calls in writeToParcel one
        // for one, or each field would receive its neighbour's value.
        module_id = in.readString();
        submodule_id = in.readString();
        dictInfo = in.readString();
        user_id = in.readString();
        timestamp = in.readString();
    }

    public static final Creator<InstructionsBackgroundSync> CREATOR = new Creator<InstructionsBackgroundSync>() {
        @Override
        public InstructionsBackgroundSync createFromParcel(Parcel in) {
            return new InstructionsBackgroundSync(in);
        }

        @Override
        public InstructionsBackgroundSync[] newArray(int size) {
            return new InstructionsBackgroundSync[size];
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
