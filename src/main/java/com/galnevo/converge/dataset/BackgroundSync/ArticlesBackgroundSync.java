/*
 * Holds one article sync record that is stored through Realm under its id and can also be passed
 * between Android components as a Parcel. The public getters and setters never touch the fields
 * directly; they call the realmGet$/realmSet$ accessors, which in this class read and write the
 * plain fields. Parceling is symmetric: writeToParcel emits eleven strings and then the int
 * status, and the Parcel constructor reads them back in that same order, so the two must always
 * change together.
 */
package com.galnevo.converge.dataset.BackgroundSync;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the Realm proxy interface for this class is what obliges it to define the realmGet$
 * and realmSet$ accessors further down.
 */
public class ArticlesBackgroundSync extends RealmObject implements com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxyInterface, Parcelable {

    /**
     * Android looks up this static field by the exact name CREATOR to rebuild parceled instances.
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<ArticlesBackgroundSync> CREATOR = new Creator<ArticlesBackgroundSync>() {
        @Override
        public ArticlesBackgroundSync createFromParcel(Parcel in) {
            return new ArticlesBackgroundSync(in);
        }

        @Override
        public ArticlesBackgroundSync[] newArray(int size) {
            return new ArticlesBackgroundSync[size];
        }
    };

    /**
     * Realm's primary key, so each stored record of this class is identified by a distinct id.
     */
    @PrimaryKey
    private String id;
    private String articleId;
    private String content_module;
    private String sid;
    private String content_group;
    private String content_group_id;
    private String user_id;
    private String dictInfoFeatured;
    private String dictInfo;
    private String created_date;
    private String modified_date;
    /**
     * Starts at 0 on a newly constructed object because it has no default assignment.
     */
    private int status;

    /**
     * The proxy check runs first so a RealmObjectProxy has its object context before any accessor
     * is called. A new object then has articleId and modified_date as empty strings, while every
     * other string field stays null.
     */
    public ArticlesBackgroundSync(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$articleId("");
        realmSet$modified_date("");
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping two reads would
     * silently put, for example, the sid into content_module. The empty-string defaults set first
     * are overwritten by the parceled values, so a null articleId written on one side comes back
     * null, not empty.
     */
    protected ArticlesBackgroundSync(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$articleId("");
        realmSet$modified_date("");
        realmSet$id(in.readString());
        realmSet$articleId(in.readString());
        realmSet$content_module(in.readString());
        realmSet$sid(in.readString());
        realmSet$content_group(in.readString());
        realmSet$content_group_id(in.readString());
        realmSet$user_id(in.readString());
        realmSet$dictInfoFeatured(in.readString());
        realmSet$dictInfo(in.readString());
        realmSet$created_date(in.readString());
        realmSet$modified_date(in.readString());
        // Read last with readInt to match the final writeInt in writeToParcel.
        realmSet$status(in.readInt());
    }

    /**
     * Like every getter and setter pair here, this goes through realmGet$/realmSet$ rather than
     * the field, so any override of those accessors applies to all reads and writes.
     */
    public String getSid() {
        return realmGet$sid();
    }

    public void setSid(String sid) {
        realmSet$sid(sid);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getArticleId() {
        return realmGet$articleId();
    }

    public void setArticleId(String articleId) {
        realmSet$articleId(articleId);
    }

    public String getContent_module() {
        return realmGet$content_module();
    }

    public void setContent_module(String content_module) {
        realmSet$content_module(content_module);
    }

    public String getContent_group() {
        return realmGet$content_group();
    }

    public void setContent_group(String content_group) {
        realmSet$content_group(content_group);
    }

    public String getContent_group_id() {
        return realmGet$content_group_id();
    }

    public void setContent_group_id(String content_group_id) {
        realmSet$content_group_id(content_group_id);
    }

    public String getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(String user_id) {
        realmSet$user_id(user_id);
    }

    public String getDictInfoFeatured() {
        return realmGet$dictInfoFeatured();
    }

    public void setDictInfoFeatured(String dictInfoFeatured) {
        realmSet$dictInfoFeatured(dictInfoFeatured);
    }

    public String getDictInfo() {
        return realmGet$dictInfo();
    }

    public void setDictInfo(String dictInfo) {
        realmSet$dictInfo(dictInfo);
    }

    public String getCreated_date() {
        return realmGet$created_date();
    }

    public void setCreated_date(String created_date) {
        realmSet$created_date(created_date);
    }

    public String getModified_date() {
        return realmGet$modified_date();
    }

    public void setModified_date(String modified_date) {
        realmSet$modified_date(modified_date);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    /**
     * Returns 0 because the parcel carries only strings and an int, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout: id, articleId, content_module, sid, content_group,
     * content_group_id, user_id, dictInfoFeatured, dictInfo, created_date, modified_date, then
     * status.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$articleId());
        dest.writeString(realmGet$content_module());
        dest.writeString(realmGet$sid());
        dest.writeString(realmGet$content_group());
        dest.writeString(realmGet$content_group_id());
        dest.writeString(realmGet$user_id());
        dest.writeString(realmGet$dictInfoFeatured());
        dest.writeString(realmGet$dictInfo());
        dest.writeString(realmGet$created_date());
        dest.writeString(realmGet$modified_date());
        dest.writeInt(realmGet$status());
    }

    /**
     * The realmGet$ methods satisfy the proxy interface and, in this class, simply return the
     * backing field.
     */
    @Override
    public String realmGet$articleId() {
        return articleId;
    }

    @Override
    public String realmGet$content_group() {
        return content_group;
    }

    @Override
    public String realmGet$content_group_id() {
        return content_group_id;
    }

    @Override
    public String realmGet$content_module() {
        return content_module;
    }

    @Override
    public String realmGet$created_date() {
        return created_date;
    }

    @Override
    public String realmGet$dictInfo() {
        return dictInfo;
    }

    @Override
    public String realmGet$dictInfoFeatured() {
        return dictInfoFeatured;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$modified_date() {
        return modified_date;
    }

    @Override
    public String realmGet$sid() {
        return sid;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$user_id() {
        return user_id;
    }

    /**
     * The realmSet$ methods store the value as given with no check, so every string field accepts
     * null.
     */
    @Override
    public void realmSet$articleId(String articleId) {
        this.articleId = articleId;
    }

    @Override
    public void realmSet$content_group(String content_group) {
        this.content_group = content_group;
    }

    @Override
    public void realmSet$content_group_id(String content_group_id) {
        this.content_group_id = content_group_id;
    }

    @Override
    public void realmSet$content_module(String content_module) {
        this.content_module = content_module;
    }

    @Override
    public void realmSet$created_date(String created_date) {
        this.created_date = created_date;
    }

    @Override
    public void realmSet$dictInfo(String dictInfo) {
        this.dictInfo = dictInfo;
    }

    @Override
    public void realmSet$dictInfoFeatured(String dictInfoFeatured) {
        this.dictInfoFeatured = dictInfoFeatured;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$modified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    @Override
    public void realmSet$sid(String sid) {
        this.sid = sid;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }
}
