/*
 * Describes one university by its id, name and image, with a list of GroupUniversityMentorsData.
 * It can be filled from JSON keys of the same names or built directly through the two-argument
 * constructor.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupUniversityData {

    @SerializedName("university_id")
    @Expose
    private String university_id;

    @SerializedName("university_name")
    @Expose
    private String university_name;

    /**
     * The empty-string default applies only when a constructor runs, and the constructor below
     * then replaces it with its argument, which may be null.
     */
    @SerializedName("university_image")
    @Expose
    private String university_image = "";

    @SerializedName("mentors")
    @Expose
    private List<GroupUniversityMentorsData> mentors;

    /**
     * Sets only the name and image, leaving university_id and mentors null until their setters are
     * called.
     */
    public GroupUniversityData(String university_name, String university_image) {
        this.university_name = university_name;
        this.university_image = university_image;
    }

    public String getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(String university_id) {
        this.university_id = university_id;
    }

    public String getUniversity_name() {
        return university_name;
    }

    public void setUniversity_name(String university_name) {
        this.university_name = university_name;
    }

    public List<GroupUniversityMentorsData> getMentors() {
        return mentors;
    }

    public void setMentors(List<GroupUniversityMentorsData> mentors) {
        this.mentors = mentors;
    }

    public String getUniversity_image() {
        return university_image;
    }

    public void setUniversity_image(String university_image) {
        this.university_image = university_image;
    }

}
