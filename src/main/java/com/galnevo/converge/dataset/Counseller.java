/*
 * Maps one staff member to an id, name, group and picture, all strings; each field has a setter,
 * so entries can also be built or edited in code, not only by Gson.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A counsellor or QC member: id, name, group and picture.
 */
public class Counseller {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Stored as free text; no fixed set of values is enforced here.
     */
    @SerializedName("group")
    @Expose
    private String group;

    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }
}
