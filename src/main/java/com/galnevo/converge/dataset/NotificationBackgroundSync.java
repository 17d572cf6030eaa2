/*
 * Holds one notification record that is stored in Realm and can also be passed between Android
 * components as a Parcelable. Sixteen string fields, keyed by id, are reached through plain
 * getters and setters. writeToParcel and the Parcel constructor copy those fields in one fixed
 * sequence, and CREATOR rebuilds instances by calling that constructor. A field added later must
 * be written and read at the same position in both methods, or every later field lands in the
 * wrong slot.
 */
package com.galnevo.converge.dataset;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NotificationBackgroundSync extends RealmObject implements Parcelable {


    /**
     * Realm primary key: each stored record needs a distinct id, and lookups or updates by key
     * depend on it.
     */
    @PrimaryKey
    private String id;
    private String edited_date;
    private String taskgrid_id;
    private String sender_id;
    /**
     * Starts as an empty string rather than null for objects built with the no-arg constructor. A
     * setter call or a Parcel round trip can still leave it null, because writeString and
     * readString carry null through unchanged.
     */
    private String is_read ="";
    private String chat_message;
    private String module_id;
    private String submodule_id;
    private String specialization_id;
    private String machine_name;
    private String university_id;
    private String country_id;
    private String lor_no;
    private String sop_id;
    private String dictInfo;
    private String user_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEdited_date() {
        return edited_date;
    }

    public void setEdited_date(String edited_date) {
        this.edited_date = edited_date;
    }

    public String getTaskgrid_id() {
        return taskgrid_id;
    }

    public void setTaskgrid_id(String taskgrid_id) {
        this.taskgrid_id = taskgrid_id;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getChat_message() {
        return chat_message;
    }

    public void setChat_message(String chat_message) {
        this.chat_message = chat_message;
    }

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

    public String getSpecialization_id() {
        return specialization_id;
    }

    public void setSpecialization_id(String specialization_id) {
        this.specialization_id = specialization_id;
    }

    public String getMachine_name() {
        return machine_name;
    }

    public void setMachine_name(String machine_name) {
        this.machine_name = machine_name;
    }

    public String getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(String university_id) {
        this.university_id = university_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getLor_no() {
        return lor_no;
    }

    public void setLor_no(String lor_no) {
        this.lor_no = lor_no;
    }

    public String getSop_id() {
        return sop_id;
    }

    public void setSop_id(String sop_id) {
        this.sop_id = sop_id;
    }

    public String getDictInfo() {
        return dictInfo;
    }

    public void setDictInfo(String dictInfo) {
        this.dictInfo = dictInfo;
    }

    /**
     * Static accessor for the same CREATOR instance that the Parcelable machinery reads by field
     * name.
     */
    public static Creator<NotificationBackgroundSync> getCREATOR() {
        return CREATOR;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances. Objects built here
     * keep is_read at its empty-string default.
     */
    public NotificationBackgroundSync() {
    }

    /**
     * Reads the sixteen strings in exactly the order writeToParcel writes them. A Parcel has no
     * field names, so each readString simply takes the next value. For example, dropping the
     * taskgrid_id read would put sender_id's value into taskgrid_id and push every later field one
     * slot down, ending with user_id left unset.
     */
    protected NotificationBackgroundSync(Parcel in) {
        id = in.readString();
        edited_date = in.readString();
        taskgrid_id = in.readString();
        sender_id = in.readString();
        is_read = in.readString();
        chat_message = in.readString();
        module_id = in.readString();
        submodule_id = in.readString();
        specialization_id = in.readString();
        machine_name = in.readString();
        university_id = in.readString();
        country_id = in.readString();
        lor_no = in.readString();
        sop_id = in.readString();
        dictInfo = in.readString();
        user_id = in.readString();
    }

    /**
     * Unlike the other accessors, these use camel-case names for a snake-case field, so callers
     * use getUserId and setUserId.
     */
    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, with id first and user_id last, and it must match the
        // Parcel constructor one for one.
        dest.writeString(id);
        dest.writeString(edited_date);
        dest.writeString(taskgrid_id);
        dest.writeString(sender_id);
        dest.writeString(is_read);
        dest.writeString(chat_message);
        dest.writeString(module_id);
        dest.writeString(submodule_id);
        dest.writeString(specialization_id);
        dest.writeString(machine_name);
        dest.writeString(university_id);
        dest.writeString(country_id);
        dest.writeString(lor_no);
        dest.writeString(sop_id);
        dest.writeString(dictInfo);
        dest.writeString(user_id);

    }

    @Override
    public int describeContents() {
        // Zero means the Parcel carries no file descriptors, which holds because every field is a
        // string.
        return 0;
    }

    /**
     * Android looks up this public static field by name to unparcel the type. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<NotificationBackgroundSync> CREATOR = new Creator<NotificationBackgroundSync>() {
        @Override
        public NotificationBackgroundSync createFromParcel(Parcel in) {
            return new NotificationBackgroundSync(in);
        }

        @Override
        public NotificationBackgroundSync[] newArray(int size) {
            return new NotificationBackgroundSync[size];
        }
    };
}
