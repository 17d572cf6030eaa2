/*
 * Holds one university entry: its name, an act-status string and its id, each read from a JSON key
 * prefixed with "universityselection_".
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InterviewUniversity {

    @SerializedName("universityselection_universityname")
    @Expose
    private String universityselectionUniversityname;

    /**
     * Stored as the raw string from the response; no value range or format is checked here.
     */
    @SerializedName("universityselection_universityactstatus")
    @Expose
    private String universityselectionUniversityactstatus;

    /**
     * Unlike the two fields above, this field keeps the underscore from its key, and so do its
     * getter and setter names, so calling code must use that exact spelling.
     */
    @SerializedName("universityselection_universityid")
    @Expose
    private String universityselection_universityid;


    public String getUniversityselectionUniversityname() {
        return universityselectionUniversityname;
    }

    public void setUniversityselectionUniversityname(String universityselectionUniversityname) {
        this.universityselectionUniversityname = universityselectionUniversityname;
    }

    public String getUniversityselectionUniversityactstatus() {
        return universityselectionUniversityactstatus;
    }

    public void setUniversityselectionUniversityactstatus(String universityselectionUniversityactstatus) {
        this.universityselectionUniversityactstatus = universityselectionUniversityactstatus;
    }

    public String getUniversityselection_universityid() {
        return universityselection_universityid;
    }

    public void setUniversityselection_universityid(String universityselection_universityid) {
        this.universityselection_universityid = universityselection_universityid;
    }

}
