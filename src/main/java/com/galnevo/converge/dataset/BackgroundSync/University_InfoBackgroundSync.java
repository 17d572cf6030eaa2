/*
 * Stores one user's university, course, specialization and department ids plus a dictInfo string
 * as a Realm row keyed by id, and lets the same object travel between Android components as a
 * Parcel. The no-argument constructor sets five of the string fields to empty strings and leaves
 * id and dictInfo null. writeToParcel and the Parcel constructor must handle the seven strings in
 * the same order.
 */
package com.galnevo.converge.dataset.BackgroundSync;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class University_InfoBackgroundSync extends RealmObject implements Parcelable
{
    /**
     * Realm uses this value to tell rows apart, so two objects given the same id refer to one
     * stored row.
     */
    @PrimaryKey
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String course_id;
    private String department_name;
    private String dictInfo;
    private String university_id;
    private String user_id;
    private String specialization_id;

    /**
     * Realm needs this public no-argument constructor. The five getters backed by these fields
     * return "" rather than null until they are set, while getId and getDictInfo still return
     * null.
     */
    public University_InfoBackgroundSync() {
        super();
        this.course_id = "";
        this.specialization_id = "";
        this.university_id = "";
        this.user_id = "";
        this.department_name = "";
    }

    /**
     * Android calls createFromParcel to rebuild an object, which hands the whole Parcel to the
     * protected constructor. newArray only allocates the array, so every slot starts as null.
     */
    public static final Creator<University_InfoBackgroundSync> CREATOR = new Creator<University_InfoBackgroundSync>() {
        @Override
        public University_InfoBackgroundSync createFromParcel(Parcel in) {
            return new University_InfoBackgroundSync(in);
        }

        @Override
        public University_InfoBackgroundSync[] newArray(int size) {
            return new University_InfoBackgroundSync[size];
        }
    };

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    /**
     * Reads seven strings in exactly the order writeToParcel writes them. Reordering, adding or
     * removing a field in one method without the other puts values in the wrong fields.
     */
    protected University_InfoBackgroundSync(Parcel in) {
        // Each of these empty defaults is replaced by a read below. A null written by
        // writeToParcel therefore comes back as null, not as "".
        this.course_id = "";
        this.specialization_id = "";
        this.university_id = "";
        this.user_id = "";
        this.department_name = "";
        this.department_name = in.readString();
        this.course_id = in.readString();
        this.specialization_id = in.readString();
        this.dictInfo = in.readString();
        this.user_id = in.readString();
        this.university_id = in.readString();
        this.id = in.readString();

    }

    /**
     * No file descriptors are written into the Parcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read in the Parcel constructor
        dest.writeString(this.department_name);
        dest.writeString(this.course_id);
        dest.writeString(this.specialization_id);
        dest.writeString(this.dictInfo);
        dest.writeString(this.user_id);
        dest.writeString(this.university_id);
        // id is written last, so the Parcel constructor must also read it last.
        dest.writeString(this.id);
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getSpecialization_id() {
        return specialization_id;
    }

    public void setSpecialization_id(String specialization_id) {
        this.specialization_id = specialization_id;
    }

    public String getDictInfo() {
        return dictInfo;
    }

    public void setDictInfo(String dictInfo) {
        this.dictInfo = dictInfo;
    }

    public String getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(String university_id) {
        this.university_id = university_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


}
