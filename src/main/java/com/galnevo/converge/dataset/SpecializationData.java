/*
 * Gson-mapped response wrapper holding a status string, university and course ids, and a list of
 * SpecializationDataDetail entries. Each field is reached through a getter/setter pair that
 * returns or stores the value unchanged.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecializationData {

    /**
     * Status is a String here, unlike the Boolean in SpecCourses, so checks on it must compare
     * text.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("universityid")
    @Expose
    private String universityid;
    @SerializedName("courseid")
    @Expose
    private String courseid;
    @SerializedName("data")
    @Expose
    private List<SpecializationDataDetail> data = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUniversityid() {
        return universityid;
    }

    public void setUniversityid(String universityid) {
        this.universityid = universityid;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public List<SpecializationDataDetail> getData() {
        return data;
    }

    public void setData(List<SpecializationDataDetail> data) {
        this.data = data;
    }

}
