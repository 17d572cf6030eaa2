/*
 * Holds one notification's group-related data (title, body, subtitle, button, module, question,
 * group and sender values) as a Realm record keyed by id that can also travel through an Android
 * Parcel. Every field is a String reached through a plain getter/setter pair. writeToParcel writes
 * all seventeen strings in declaration order, and the Parcel constructor reads them back in the
 * same order, so both lists must be edited together.
 */
package com.galnevo.converge.dataset.Notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NotificationAndDataGroup extends RealmObject implements Parcelable {
    /**
     * Realm primary key, so instances sharing an id are one stored record. No field here has a
     * default value, so any field that is never set stays null, and it is written and read back as
     * null.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String body;
    private String subtitle;
    private String button_action;
    private String button_name;
    private String module_id;
    private String question_category_id;
    private String question_id;
    private String group_id;
    private String group_name;
    private String gr_chat;
    private String gr_icon;
    private String created_date;
    private String userGroup;
    private String senderid;
    private String senderName;

    /**
     * No-argument constructor that Realm needs to create instances. Every field starts null until
     * a setter or the Parcel constructor assigns it.
     */
    public NotificationAndDataGroup() {
    }

    /**
     * Reads the seventeen strings back in write order. Because every value is a string, a mismatch
     * in order does not fail while reading. Values simply land in the wrong fields; for example,
     * swapping the group_id and group_name writes would put the name into group_id.
     */
    protected NotificationAndDataGroup(Parcel in) {
        id = in.readString();
        title = in.readString();
        body = in.readString();
        subtitle = in.readString();
        button_action = in.readString();
        button_name = in.readString();
        module_id = in.readString();
        question_category_id = in.readString();
        question_id = in.readString();
        group_id = in.readString();
        group_name = in.readString();
        gr_chat = in.readString();
        gr_icon = in.readString();
        created_date = in.readString();
        userGroup = in.readString();
        senderid = in.readString();
        senderName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling. It delegates single
     * objects to the Parcel constructor and only allocates empty arrays in newArray.
     */
    public static final Creator<NotificationAndDataGroup> CREATOR = new Creator<NotificationAndDataGroup>() {
        @Override
        public NotificationAndDataGroup createFromParcel(Parcel in) {
            return new NotificationAndDataGroup(in);
        }

        @Override
        public NotificationAndDataGroup[] newArray(int size) {
            return new NotificationAndDataGroup[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getButton_action() {
        return button_action;
    }

    public void setButton_action(String button_action) {
        this.button_action = button_action;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getQuestion_category_id() {
        return question_category_id;
    }

    public void setQuestion_category_id(String question_category_id) {
        this.question_category_id = question_category_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGr_chat() {
        return gr_chat;
    }

    public void setGr_chat(String gr_chat) {
        this.gr_chat = gr_chat;
    }

    public String getGr_icon() {
        return gr_icon;
    }

    public void setGr_icon(String gr_icon) {
        this.gr_icon = gr_icon;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public String getSenderid() {
        return senderid;
    }

    public void setSenderid(String senderid) {
        this.senderid = senderid;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a string, nulls included, and ignores flags. senderName is written
     * last and must stay last to match the final read in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(subtitle);
        dest.writeString(button_action);
        dest.writeString(button_name);
        dest.writeString(module_id);
        dest.writeString(question_category_id);
        dest.writeString(question_id);
        dest.writeString(group_id);
        dest.writeString(group_name);
        dest.writeString(gr_chat);
        dest.writeString(gr_icon);
        dest.writeString(created_date);
        dest.writeString(userGroup);
        dest.writeString(senderid);
        dest.writeString(senderName);
    }
}
