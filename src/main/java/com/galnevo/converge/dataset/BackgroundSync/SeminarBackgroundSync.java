/*
 * Defines a Realm record keyed by a string id that ties a seminarId to module, content group and
 * user ids. It also carries two payload strings (dictInfoFeatured and dictInfo), created and
 * modified dates and an integer status, and supports Parcelable transfer. writeToParcel writes
 * nine strings and then one int, and the Parcel constructor, reached via CREATOR, reads them back
 * in that order.
 */
package com.galnevo.converge.dataset.BackgroundSync;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SeminarBackgroundSync extends RealmObject implements Parcelable {
    /**
     * Realm primary key, so a second record with the same id cannot be stored alongside the first;
     * it is null after the no-argument constructor.
     */
    @PrimaryKey
    private String id;
    private String seminarId;
    private String module_id;
    private String content_group_id;
    private String user_id;
    private String dictInfoFeatured;
    private String dictInfo;
    private String created_date;
    private String modified_date;
    /**
     * A plain int, so it defaults to 0 and is never null, unlike the string fields.
     */
    private int status;

    /**
     * Realm's no-argument constructor; only modified_date gets an empty-string default, and every
     * other string field, including id, begins null.
     */
    public SeminarBackgroundSync() {
        modified_date = "";
    }

    protected SeminarBackgroundSync(Parcel in) {
        modified_date = "";

        // Nine readString calls come before one readInt, mirroring writeToParcel; status is read
        // last because it was written last.
        id = in.readString();
        seminarId = in.readString();
        module_id = in.readString();
        content_group_id = in.readString();
        user_id = in.readString();
        dictInfoFeatured = in.readString();
        dictInfo = in.readString();
        created_date = in.readString();
        modified_date = in.readString();
        status = in.readInt();
    }

    /**
     * CREATOR gives Android the factory for single instances and typed arrays.
     */
    public static final Creator<SeminarBackgroundSync> CREATOR = new Creator<SeminarBackgroundSync>() {
        @Override
        public SeminarBackgroundSync createFromParcel(Parcel in) {
            return new SeminarBackgroundSync(in);
        }

        @Override
        public SeminarBackgroundSync[] newArray(int size) {
            return new SeminarBackgroundSync[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeminarId() {
        return seminarId;
    }

    public void setSeminarId(String seminarId) {
        this.seminarId = seminarId;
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

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(seminarId);
        parcel.writeString(module_id);
        parcel.writeString(content_group_id);
        parcel.writeString(user_id);
        parcel.writeString(dictInfoFeatured);
        parcel.writeString(dictInfo);
        parcel.writeString(created_date);
        parcel.writeString(modified_date);
        // The only non-string field; it is written after all nine strings, matching the final
        // readInt in the Parcel constructor.
        parcel.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
