/*
 * Stores a notification tab in Realm, fills id and name from JSON through Gson, and carries all
 * four fields through a Parcel. writeToParcel writes three strings and then an int, and the Parcel
 * constructor reads them back in that same order, so the two methods must change together.
 */
package com.galnevo.converge.dataset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NotificationTab extends RealmObject implements Parcelable {

    @SerializedName("id")
    @PrimaryKey
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Has no Gson annotations, unlike id and name.
     */
    private String user_id;


    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Plain int, so it is 0 until set. The Parcel carries it with writeInt and readInt rather than
     * as a string, so the two sides must keep using the int methods.
     */
    private int sequence;

    /**
     * Public no-argument constructor, as Realm requires.
     */
    public NotificationTab() {
    }

    protected NotificationTab(Parcel in) {
        id = in.readString();
        name = in.readString();
        user_id = in.readString();
        sequence = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(user_id);
        dest.writeInt(sequence);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationTab> CREATOR = new Creator<NotificationTab>() {
        @Override
        public NotificationTab createFromParcel(Parcel in) {
            return new NotificationTab(in);
        }

        @Override
        public NotificationTab[] newArray(int size) {
            return new NotificationTab[size];
        }
    };
}
