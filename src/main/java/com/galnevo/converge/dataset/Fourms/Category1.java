/*
 * Category1 is a Gson model for one category record, and it is also Parcelable so Android can pass
 * it between components. Gson fills the public fields from JSON keys named in each
 * @SerializedName. The parcel form is built by writeToParcel and read back, field by field in the
 * same order, by the protected constructor, which CREATOR calls. Fields typed Object, plus the two
 * tag lists, are never written to the parcel, so they are null on any copy rebuilt from a parcel.
 */
package com.galnevo.converge.dataset.Fourms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category1 implements Parcelable {
    /**
     * Android's Parcelable mechanism finds this static field by reflection to rebuild instances,
     * so its name and type must stay as they are.
     */
    public final static Creator<Category1> CREATOR = new Creator<Category1>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Category1 createFromParcel(Parcel in) {
            // Hands the parcel to the constructor, which reads the bytes at the parcel's current
            // position.
            return new Category1(in);
        }

        public Category1[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return (new Category1[size]);
        }

    }
            ;
    /**
     * Numeric fields are Integer rather than int, so a key missing from the JSON stays null, and
     * the parcel format keeps null apart from 0.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("color")
    @Expose
    public String color;
    @SerializedName("text_color")
    @Expose
    public String textColor;
    @SerializedName("slug")
    @Expose
    public String slug;
    @SerializedName("topic_count")
    @Expose
    public Integer topicCount;
    @SerializedName("post_count")
    @Expose
    public Integer postCount;
    @SerializedName("position")
    @Expose
    public Integer position;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives (string, number, map, list or
     * null); writeToParcel skips this field.
     */
    @SerializedName("description")
    @Expose
    public Object description;
    @SerializedName("description_text")
    @Expose
    public Object descriptionText;
    @SerializedName("description_excerpt")
    @Expose
    public Object descriptionExcerpt;
    @SerializedName("topic_url")
    @Expose
    public String topicUrl;
    @SerializedName("read_restricted")
    @Expose
    public Boolean readRestricted;
    @SerializedName("permission")
    @Expose
    public Integer permission;
    @SerializedName("parent_category_id")
    @Expose
    public Integer parentCategoryId;
    @SerializedName("notification_level")
    @Expose
    public Integer notificationLevel;
    @SerializedName("has_children")
    @Expose
    public Boolean hasChildren;
    @SerializedName("sort_order")
    @Expose
    public Object sortOrder;
    @SerializedName("sort_ascending")
    @Expose
    public Object sortAscending;
    @SerializedName("show_subcategory_list")
    @Expose
    public Boolean showSubcategoryList;
    @SerializedName("num_featured_topics")
    @Expose
    public Integer numFeaturedTopics;
    @SerializedName("default_view")
    @Expose
    public Object defaultView;
    @SerializedName("subcategory_list_style")
    @Expose
    public String subcategoryListStyle;
    @SerializedName("default_top_period")
    @Expose
    public String defaultTopPeriod;
    @SerializedName("default_list_filter")
    @Expose
    public String defaultListFilter;
    @SerializedName("topic_template")
    @Expose
    public Object topicTemplate;
    @SerializedName("uploaded_logo")
    @Expose
    public Object uploadedLogo;
    @SerializedName("uploaded_background")
    @Expose
    public Object uploadedBackground;
    @SerializedName("minimum_required_tags")
    @Expose
    public Integer minimumRequiredTags;
    @SerializedName("navigate_to_first_post_after_read")
    @Expose
    public Boolean navigateToFirstPostAfterRead;
    /**
     * Stays null when the key is absent from the JSON; it is not part of the parcel form.
     */
    @SerializedName("allowed_tags")
    @Expose
    public List<Object> allowedTags = null;
    @SerializedName("allowed_tag_groups")
    @Expose
    public List<Object> allowedTagGroups = null;
    @SerializedName("allow_global_tags")
    @Expose
    public Boolean allowGlobalTags;
    @SerializedName("required_tag_group_name")
    @Expose
    public Object requiredTagGroupName;
    @SerializedName("min_tags_from_required_group")
    @Expose
    public Integer minTagsFromRequiredGroup;
    @SerializedName("read_only_banner")
    @Expose
    public Object readOnlyBanner;
    @SerializedName("can_edit")
    @Expose
    public Boolean canEdit;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reading one field out of place
     * shifts every later read and corrupts the object. Each nullable Integer comes as a marker
     * byte: 0 means null with no int after it, and any other value means an int follows.
     */
    protected Category1(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        // readString returns null when writeString was given null, so strings need no marker byte.
        this.name = in.readString();
        this.color = in.readString();
        this.textColor = in.readString();
        this.slug = in.readString();
        if (in.readByte() == 0) {
            this.topicCount = null;
        } else {
            this.topicCount = in.readInt();
        }
        if (in.readByte() == 0) {
            this.postCount = null;
        } else {
            this.postCount = in.readInt();
        }
        if (in.readByte() == 0) {
            this.position = null;
        } else {
            this.position = in.readInt();
        }
        this.topicUrl = in.readString();
        // Three-state Boolean: 0 gives null, 1 gives true, and any other byte (the writer uses 2)
        // gives false.
        byte readRestrictedVal = in.readByte();
        readRestricted = readRestrictedVal == 0 ? null : readRestrictedVal == 1;
        if (in.readByte() == 0) {
            this.permission = null;
        } else {
            this.permission = in.readInt();
        }
        if (in.readByte() == 0) {
            this.parentCategoryId = null;
        } else {
            this.parentCategoryId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.notificationLevel = null;
        } else {
            this.notificationLevel = in.readInt();
        }
        byte hasChildrenVal = in.readByte();
        hasChildren = hasChildrenVal == 0 ? null : hasChildrenVal == 1;
        byte showSubcategoryListVal = in.readByte();
        showSubcategoryList = showSubcategoryListVal == 0 ? null : showSubcategoryListVal == 1;
        if (in.readByte() == 0) {
            this.numFeaturedTopics = null;
        } else {
            this.numFeaturedTopics = in.readInt();
        }
        this.subcategoryListStyle = in.readString();
        this.defaultTopPeriod = in.readString();
        this.defaultListFilter = in.readString();
        if (in.readByte() == 0) {
            this.minimumRequiredTags = null;
        } else {
            this.minimumRequiredTags = in.readInt();
        }
        byte navigateToFirstPostAfterReadVal = in.readByte();
        navigateToFirstPostAfterRead = navigateToFirstPostAfterReadVal == 0 ? null : navigateToFirstPostAfterReadVal == 1;
        byte allowGlobalTagsVal = in.readByte();
        allowGlobalTags = allowGlobalTagsVal == 0 ? null : allowGlobalTagsVal == 1;
        if (in.readByte() == 0) {
            this.minTagsFromRequiredGroup = null;
        } else {
            this.minTagsFromRequiredGroup = in.readInt();
        }
        // Last read, matching the final write of canEdit; a field added to one method must go to
        // the same spot in the other.
        byte canEditVal = in.readByte();
        canEdit = canEditVal == 0 ? null : canEditVal == 1;
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. For each nullable Integer it writes a marker byte and then the value: id
     * 42 writes 1 then 42, and id null writes only 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(textColor);
        dest.writeString(slug);
        if (topicCount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(topicCount);
        }
        if (postCount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(postCount);
        }
        if (position == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(position);
        }
        dest.writeString(topicUrl);
        // Encodes null as 0, true as 1 and false as 2. The constructor maps 1 to true and
        // everything else except 0 to false.
        dest.writeByte((byte) (readRestricted == null ? 0 : readRestricted ? 1 : 2));
        if (permission == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(permission);
        }
        if (parentCategoryId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(parentCategoryId);
        }
        if (notificationLevel == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(notificationLevel);
        }
        dest.writeByte((byte) (hasChildren == null ? 0 : hasChildren ? 1 : 2));
        dest.writeByte((byte) (showSubcategoryList == null ? 0 : showSubcategoryList ? 1 : 2));
        if (numFeaturedTopics == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(numFeaturedTopics);
        }
        dest.writeString(subcategoryListStyle);
        dest.writeString(defaultTopPeriod);
        dest.writeString(defaultListFilter);
        if (minimumRequiredTags == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(minimumRequiredTags);
        }
        dest.writeByte((byte) (navigateToFirstPostAfterRead == null ? 0 : navigateToFirstPostAfterRead ? 1 : 2));
        dest.writeByte((byte) (allowGlobalTags == null ? 0 : allowGlobalTags ? 1 : 2));
        if (minTagsFromRequiredGroup == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(minTagsFromRequiredGroup);
        }
        // Last field written; the constructor's final read must consume this byte.
        dest.writeByte((byte) (canEdit == null ? 0 : canEdit ? 1 : 2));
    }

}
