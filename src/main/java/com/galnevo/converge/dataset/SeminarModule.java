/*
 * A seminar module that Realm stores and that Android components pass around as a Parcelable. Gson
 * fills module_id and module_name from JSON, and user_id is set separately. writeToParcel and the
 * Parcel constructor carry the same three strings in the same order.
 */
package com.galnevo.converge.dataset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SeminarModule extends RealmObject implements Parcelable {

    /**
     * This is the Realm primary key, so each stored module needs a distinct module_id.
     */
    @SerializedName("module_id")
    @PrimaryKey
    @Expose
    private String module_id;

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    @SerializedName("module_name")

    @Expose
    private String module_name;

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public SeminarModule() {
    }

    /**
     * This constructor reads id, name and user id in exactly the order writeToParcel writes them.
     * Changing the order on one side only would swap the values on arrival.
     */
    protected SeminarModule(Parcel in) {
        setModule_id(in.readString());
        setModule_name(in.readString());
        setUser_id(in.readString());
    }

    public static final Creator<SeminarModule> CREATOR = new Creator<SeminarModule>() {
        @Override
        public SeminarModule createFromParcel(Parcel in) {
            return new SeminarModule(in);
        }

        @Override
        public SeminarModule[] newArray(int size) {
            return new SeminarModule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getModule_id());
        dest.writeString(getModule_name());
        dest.writeString(getUser_id());
    }
}
