/*
 * Holds one per-module notification tally. Gson fills it from JSON keys such as module_id and
 * notification_count, Realm stores it as a row keyed by id, and Android can pass it between
 * components as a Parcel. The Parcel constructor reads the eight fields in exactly the order
 * writeToParcel writes them, so a field added to one must be added at the same position in the
 * other.
 */
package com.galnevo.converge.dataset.Notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NotificationModuleCount extends RealmObject implements Parcelable {

    @SerializedName("module_id")
    @Expose
    private String moduleId;
    /**
     * Realm primary key. It carries no Gson annotations, so no JSON key is mapped onto it here and
     * it holds whatever setId stores.
     */
    @PrimaryKey
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("submodule_id")
    @Expose
    private String subModuleId;
    @SerializedName("module_name")
    @Expose
    private String moduleName;
    @SerializedName("recent_datetime")
    @Expose
    private String recentDatetime;
    /**
     * Both counters default to 0, so an instance built by the no-argument constructor, or from
     * JSON lacking read_status or notification_count, reports 0 rather than failing.
     */
    @SerializedName("read_status")
    @Expose
    private int readStatus = 0;
    @SerializedName("notification_count")
    @Expose
    private int notificationCount = 0;

    /**
     * Realm and Gson both create instances through this public no-argument constructor, which
     * leaves the strings null and the counters at 0.
     */
    public NotificationModuleCount() {
    }


    /**
     * Reads id first and moduleId third, unlike the declaration order, because writeToParcel
     * writes them that way. Reading moduleId first instead would put the id value into moduleId.
     */
    protected NotificationModuleCount(Parcel in) {
        id = in.readString();
        userId = in.readString();
        moduleId = in.readString();
        subModuleId = in.readString();
        moduleName = in.readString();
        recentDatetime = in.readString();
        readStatus = in.readInt();
        notificationCount = in.readInt();
    }

    public static final Creator<NotificationModuleCount> CREATOR = new Creator<NotificationModuleCount>() {
        @Override
        public NotificationModuleCount createFromParcel(Parcel in) {
            return new NotificationModuleCount(in);
        }

        @Override
        public NotificationModuleCount[] newArray(int size) {
            return new NotificationModuleCount[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getSubModuleId() {
        return subModuleId;
    }

    public void setSubModuleId(String subModuleId) {
        this.subModuleId = subModuleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getRecentDatetime() {
        return recentDatetime;
    }

    public void setRecentDatetime(String recentDatetime) {
        this.recentDatetime = recentDatetime;
    }

    /**
     * Returns the primitive field boxed. The matching setter unboxes its argument, so
     * setReadStatus(null) or setNotificationCount(null) throws NullPointerException.
     */
    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

    public Integer getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(Integer notificationCount) {
        this.notificationCount = notificationCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(moduleId);
        dest.writeString(subModuleId);
        dest.writeString(moduleName);
        dest.writeString(recentDatetime);
        dest.writeInt(readStatus);
        dest.writeInt(notificationCount);
    }
}
