/*
 * Keeps one video entry as a Realm row keyed by id, holding string ids, two dictInfo strings,
 * created and modified dates kept as text, and an int status. The same object can be sent through
 * an Android Parcel. writeToParcel writes nine strings and then one int, and the Parcel
 * constructor reads them back in that same sequence. The no-argument constructor gives only
 * modified_date a non-null default.
 */
package com.galnevo.converge.dataset.BackgroundSync;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VideosBackgroundSync extends RealmObject implements Parcelable {

    /**
     * Primary key for the Realm table, so two objects with the same id refer to one stored row.
     */
    @PrimaryKey
    private String id;
    private String videoId;
    private String category_id;
    private String content_group_id;
    private String user_id;
    private String dictInfoFeatured;
    private String dictInfo;
    private String created_date;
    private String modified_date;
    /**
     * This is a primitive, so it is 0 on a new object until setStatus is called, and it can never
     * be null.
     */
    private int status;


    /**
     * Only modified_date gets a value here. Every other String field stays null until it is set.
     */
    public VideosBackgroundSync() {
        super();
        this.modified_date = "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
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

    public String getDictInfoFeatured() {
        return dictInfoFeatured;
    }

    public void setDictInfoFeatured(String dictInfoFeatured) {
        this.dictInfoFeatured = dictInfoFeatured;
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

    /**
     * The order here is the contract with the Parcel constructor. Reordering either side makes
     * each value land in the field next to the one intended, and the status int is then read from
     * the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.videoId);
        dest.writeString(this.category_id);
        dest.writeString(this.content_group_id);
        dest.writeString(this.user_id);
        dest.writeString(this.dictInfoFeatured);
        dest.writeString(this.dictInfo);
        dest.writeString(this.created_date);
        dest.writeString(this.modified_date);
        // status goes into the Parcel as an int, so it is read back with readInt at the same
        // position, after the nine strings.
        dest.writeInt(this.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected VideosBackgroundSync(Parcel in) {
        // This default is overwritten by the read further down, so a null modified_date written by
        // writeToParcel comes back as null.
        this.modified_date = "";
        this.id = in.readString();
        this.videoId = in.readString();
        this.category_id = in.readString();
        this.content_group_id = in.readString();
        this.user_id = in.readString();
        this.dictInfoFeatured = in.readString();
        this.dictInfo = in.readString();
        this.created_date = in.readString();
        this.modified_date = in.readString();
        this.status = in.readInt();
    }

    /**
     * Android uses this to rebuild objects from a Parcel. newArray returns an array of nulls for
     * the caller to fill.
     */
    public static final Creator<VideosBackgroundSync> CREATOR = new Creator<VideosBackgroundSync>() {
        @Override
        public VideosBackgroundSync createFromParcel(Parcel source) {
            return new VideosBackgroundSync(source);
        }

        @Override
        public VideosBackgroundSync[] newArray(int size) {
            return new VideosBackgroundSync[size];
        }
    };
}
