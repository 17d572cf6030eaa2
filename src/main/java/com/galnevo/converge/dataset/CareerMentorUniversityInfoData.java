/*
 * Wraps the mentors of one university, reading the JSON key university_info into a list of
 * ByUniversity entries that stays null when absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Mentors of one university, under "university_info".
 */
public class CareerMentorUniversityInfoData {
    @SerializedName("university_info")
    @Expose
    private List<ByUniversity> universityInfo;

    public List<ByUniversity> getUniversityInfo() {
        return universityInfo;
    }
}
