/*
 * Gson fills four text fields from their keys and Realm persists them; each getter and setter only
 * returns or assigns, with no checks.
 */
package com.galnevo.converge.dataset.Group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A question category of a group, read from JSON by Gson and stored by Realm (primary key id).
 */
public class GroupQuestionCategories extends RealmObject {

    /**
     * Realm keeps one category per id; copyToRealm with a stored id throws, while
     * copyToRealmOrUpdate replaces that category.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Plain text, not a Realm link, so a group's categories are found by querying on this value.
     */
    @SerializedName("group_id")
    @Expose
    private String groupId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
