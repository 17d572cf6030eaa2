/*
 * Gson model of one forum category, with each @SerializedName field mapped to its JSON key. Only
 * id, name, subcat_id, slug and subcat_slug go into a Parcel, and they are read back in the same
 * order they are written. The checked flag is UI-side state that is kept only on the Java object.
 */
package com.galnevo.converge.dataset.Fourms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category implements Parcelable {

@SerializedName("id")
@Expose
public Integer id;

@SerializedName("name")
@Expose
public String name;


@SerializedName("slug")
@Expose

public String slug;
public String subcat_slug = "";
public int subcat_id;
@SerializedName("color")
@Expose
public String color;
@SerializedName("text_color")
@Expose
public String textColor;
@SerializedName("sort_order")
@Expose
public String sortOrder;
/**
 * Declared as Object, so Gson stores whatever JSON type arrives here, such as null, a Boolean or a
 * String, and callers have to check the type before using it.
 */
@SerializedName("sort_ascending")
@Expose
public Object sortAscending;
@SerializedName("subcategory_list_style")
@Expose
public String subcategoryListStyle;
@SerializedName("default_top_period")
@Expose
public String defaultTopPeriod;
@SerializedName("default_view")
@Expose
public String defaultView;
@SerializedName("minimum_required_tags")
@Expose
public Integer minimumRequiredTags;
@SerializedName("navigate_to_first_post_after_read")
@Expose
public Boolean navigateToFirstPostAfterRead;
@SerializedName("subcategory_ids")
@Expose
public List<Integer> subcategoryIds = null;
@SerializedName("num_featured_topics")
@Expose
public Integer numFeaturedTopics;
@SerializedName("default_list_filter")
@Expose
public String defaultListFilter;
@SerializedName("read_restricted")
@Expose
public Boolean readRestricted;
@SerializedName("permission")
@Expose
public Integer permission;
@SerializedName("notification_level")
@Expose
public Integer notificationLevel;
@SerializedName("description")
@Expose
public String description;
@SerializedName("description_text")
@Expose
public String descriptionText;
@SerializedName("description_excerpt")
@Expose
public String descriptionExcerpt;
@SerializedName("topic_url")
@Expose
public String topicUrl;
@SerializedName("topic_template")
@Expose
public String topicTemplate;
@SerializedName("topic_count")
@Expose
public Integer topicCount;
@SerializedName("post_count")
@Expose
public Integer postCount;
@SerializedName("position")
@Expose
public Integer position;
@SerializedName("can_edit")
@Expose
public Boolean canEdit;
@SerializedName("has_children")
@Expose
public Boolean hasChildren;
@SerializedName("show_subcategory_list")
@Expose
public Boolean showSubcategoryList;
@SerializedName("uploaded_logo")
@Expose
public Object uploadedLogo;
@SerializedName("uploaded_background")
@Expose
public Object uploadedBackground;
@SerializedName("topics_day")
@Expose
public Integer topicsDay;
@SerializedName("topics_week")
@Expose
public Integer topicsWeek;
@SerializedName("topics_month")
@Expose
public Integer topicsMonth;
@SerializedName("topics_year")
@Expose
public Integer topicsYear;
@SerializedName("topics_all_time")
@Expose
public Integer topicsAllTime;

/**
 * checked is not written to the Parcel, so a Category rebuilt from one always starts with checked
 * set to false.
 */
private boolean checked =false;
/**
 * Reads the five fields in the order writeToParcel writes them, with id autoboxed from readInt.
 * Every other field is null after the round trip, apart from checked, which is false.
 */
protected Category(Parcel in) {
    id = in.readInt();
    name = in.readString();
    subcat_id = in.readInt();
    slug = in.readString();
    subcat_slug = in.readString();
}

/**
 * Used by Gson and by callers that build a Category by hand. Fields keep their declared defaults
 * until they are assigned.
 */
public Category() {

}

public boolean isChecked() {
    return checked;
}

public void setChecked(boolean checked) {
    this.checked = checked;
}

public static final Creator<Category> CREATOR = new Creator<Category>() {
    @Override
    public Category createFromParcel(Parcel in) {
        return new Category(in);
    }

    @Override
    public Category[] newArray(int size) {
        return new Category[size];
    }
};

@Override
public int describeContents() {
    return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    // id is an Integer that is unboxed for writeInt, so it must be non-null before a Category is
    // written. A null id throws NullPointerException here.
    dest.writeInt(id);
    dest.writeString(name);
    dest.writeInt(subcat_id);
    dest.writeString(slug);
    dest.writeString(subcat_slug);
}

}
