/*
 * Serves as both a Gson target and a Realm model: the same fields are parsed from JSON and stored.
 * Because id is the primary key, two categories with the same id cannot both be stored. Realm's
 * generated proxy goes through these accessors, so callers should read and write only through the
 * getters and setters.
 */
package com.galnevo.converge.dataset.Group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A group category or sub-category, read from JSON by Gson and stored by Realm (primary key id).
 */
public class GroupCategories extends RealmObject {

    /**
     * Realm indexes this field as the unique key of each stored category.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Links a sub-category to the id of its parent category, and is kept as a string like id.
     */
    @SerializedName("parent_id")
    @Expose
    private String parentId;

    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    /**
     * Realm does not allow changing the primary key of a managed object, so set id only before the
     * object is stored.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
