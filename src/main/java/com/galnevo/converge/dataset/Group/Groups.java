/*
 * Describes one chat group as a Realm-persisted object whose annotated fields Gson fills from JSON
 * keys, and which can also be passed between Android components as a Parcelable. Gson maps the
 * server keys to fields, Realm stores every field except the ignored selection flag, and
 * writeToParcel with the Parcel constructor copy the same set of fields in one fixed order. The
 * only rule that ties these paths together is that the write and read sequences in the Parcel code
 * must stay identical, field for field.
 */
package com.galnevo.converge.dataset.Group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Groups extends RealmObject implements Parcelable {

    /**
     * Realm's primary key, so each stored Groups must carry a distinct id. Writing a second object
     * with an existing id either conflicts or replaces that row, depending on which Realm insert
     * call is used.
     */
    @Expose
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("sendbird_id")
    private String sendbird_id;

    @Expose
    @SerializedName("share_url")
    private String share_url;

    @Expose
    @SerializedName("gr_name")
    private String grName;

    @Expose
    @SerializedName("gr_description")
    private String grDescription;

    @Expose
    @SerializedName("gr_image")
    private String grImage;

    @Expose
    @SerializedName("gr_icon")
    private String grIcon;

    /**
     * Counts such as members, questions and messages are kept as text rather than numbers. Gson's
     * string adapter accepts a JSON number here too, so any numeric comparison must parse the
     * value first.
     */
    @Expose
    @SerializedName("gr_members")
    private String grMembers;

    @Expose
    @SerializedName("gr_question_count")
    private String grQuestionCount;

    @Expose
    @SerializedName("gr_message_count")
    private String grMessageCount;

    @Expose
    @SerializedName("gr_category_id")
    private String grCategoryId;

    @Expose
    @SerializedName("category_parent_id")
    private String category_parent_id;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("is_category_listing")
    private String is_category_listing;

    @Expose
    @SerializedName("created_by")
    private String createdBy;

    @Expose
    @SerializedName("created_date")
    private String createdDate;

    @Expose
    @SerializedName("modified_id")
    private String modifiedId;

    @Expose
    @SerializedName("modified_date")
    private String modifiedDate;

    @Expose
    @SerializedName("category_name")
    private String categoryName;

    @Expose
    @SerializedName("muted")
    private String muted;
    @Expose
    @SerializedName("joined")
    private String joined;
    @Expose
    @SerializedName("gr_chat")
    private String gr_chat;

    private String unReadCount;
    private String lastMsg;

    /**
     * Realm does not persist this flag, and the Parcel does not copy it either. It therefore comes
     * back null after reloading from Realm or after a parcel round trip.
     */
    @Ignore
    private Boolean selected;

    /**
     * Stored by Realm and carried through the Parcel as a long. Its value is 0 until setCreatedAt
     * is called.
     */
    private long CreatedAt;

    public String getSendbird_id() {
        return sendbird_id;
    }

    public void setSendbird_id(String sendbird_id) {
        this.sendbird_id = sendbird_id;
    }

    public String getGr_chat() {
        return gr_chat;
    }

    public void setGr_chat(String gr_chat) {
        this.gr_chat = gr_chat;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getCategory_parent_id() {
        return category_parent_id;
    }

    public void setCategory_parent_id(String category_parent_id) {
        this.category_parent_id = category_parent_id;
    }

    public String getIs_category_listing() {
        return is_category_listing;
    }

    public void setIs_category_listing(String is_category_listing) {
        this.is_category_listing = is_category_listing;
    }

    public long getCreatedAt() {
        return CreatedAt;
    }

    public void setCreatedAt(long createdAt) {
        CreatedAt = createdAt;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public Groups() {
    }

    /**
     * Sets only the key; every other field stays null and CreatedAt stays 0.
     */
    public Groups(String id) {
        this.id = id;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. For example, share_url is the
     * seventh string here because it is the seventh string written, after grIcon. Adding a field
     * to one method but not the other shifts every later value into the wrong field.
     */
    protected Groups(Parcel in) {
        id = in.readString();
        sendbird_id = in.readString();
        grName = in.readString();
        grDescription = in.readString();
        grImage = in.readString();
        grIcon = in.readString();
        share_url = in.readString();
        grMembers = in.readString();
        grQuestionCount = in.readString();
        grMessageCount = in.readString();
        grCategoryId = in.readString();
        category_parent_id = in.readString();
        status = in.readString();
        is_category_listing = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        modifiedId = in.readString();
        modifiedDate = in.readString();
        categoryName = in.readString();
        muted = in.readString();
        joined = in.readString();
        unReadCount = in.readString();
        lastMsg = in.readString();
        gr_chat = in.readString();
        // CreatedAt is read last because it is written last, and it uses readLong to match
        // writeLong.
        CreatedAt = in.readLong();

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGrName() {
        return grName;
    }

    public void setGrName(String grName) {
        this.grName = grName;
    }

    public String getGrDescription() {
        return grDescription;
    }

    public void setGrDescription(String grDescription) {
        this.grDescription = grDescription;
    }

    public String getGrImage() {
        return grImage;
    }

    public void setGrImage(String grImage) {
        this.grImage = grImage;
    }

    public String getGrIcon() {
        return grIcon;
    }

    public void setGrIcon(String grIcon) {
        this.grIcon = grIcon;
    }

    public String getGrMembers() {
        return grMembers;
    }

    public void setGrMembers(String grMembers) {
        this.grMembers = grMembers;
    }

    public String getGrQuestionCount() {
        return grQuestionCount;
    }

    public void setGrQuestionCount(String grQuestionCount) {
        this.grQuestionCount = grQuestionCount;
    }

    public String getGrMessageCount() {
        return grMessageCount;
    }

    public void setGrMessageCount(String grMessageCount) {
        this.grMessageCount = grMessageCount;
    }

    public String getGrCategoryId() {
        return grCategoryId;
    }

    public void setGrCategoryId(String grCategoryId) {
        this.grCategoryId = grCategoryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedId() {
        return modifiedId;
    }

    public void setModifiedId(String modifiedId) {
        this.modifiedId = modifiedId;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMuted() {
        return muted;
    }

    public void setMuted(String muted) {
        this.muted = muted;
    }

    public String getJoined() {
        return joined;
    }

    public void setJoined(String joined) {
        this.joined = joined;
    }

    /**
     * Can return null because the field is never given a value on construction, from Realm or from
     * a Parcel. Unboxing the result straight into a boolean would throw.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and a long, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sendbird_id);
        dest.writeString(grName);
        dest.writeString(grDescription);
        dest.writeString(grImage);
        dest.writeString(grIcon);
        dest.writeString(share_url);
        dest.writeString(grMembers);
        dest.writeString(grQuestionCount);
        dest.writeString(grMessageCount);
        dest.writeString(grCategoryId);
        dest.writeString(category_parent_id);
        dest.writeString(status);
        dest.writeString(is_category_listing);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(modifiedId);
        dest.writeString(modifiedDate);
        dest.writeString(categoryName);
        dest.writeString(muted);
        dest.writeString(joined);
        dest.writeString(unReadCount);
        dest.writeString(lastMsg);
        dest.writeString(gr_chat);
        // Written with writeLong so the primitive keeps its full 64 bits. The matching readLong
        // must also stay in last position.
        dest.writeLong(CreatedAt);

    }

    /**
     * Android looks up this static field by name to rebuild Groups objects from a Parcel.
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Creator<Groups> CREATOR = new Creator<Groups>() {
        @Override
        public Groups createFromParcel(Parcel in) {
            return new Groups(in);
        }

        @Override
        public Groups[] newArray(int size) {
            return new Groups[size];
        }
    };
}
