/*
 * Holds one other university entry (name, course and decision), bound by Gson to keys with the
 * visa_ prefix.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaMockOtherUniData {
    @Expose
    @SerializedName("visa_universityname")
    private String visa_universityname;

    @Expose
    @SerializedName("visa_universitycourse")
    private String visa_universitycourse;

    /**
     * The decision text is stored exactly as given; nothing in this class splits or parses it, and
     * a missing key leaves it null.
     */
    @Expose
    @SerializedName("visa_universitydecision")
    private String visa_universitydecision;

    public String getVisa_universityname() {
        return visa_universityname;
    }

    public void setVisa_universityname(String visa_universityname) {
        this.visa_universityname = visa_universityname;
    }

    public String getVisa_universitycourse() {
        return visa_universitycourse;
    }

    public void setVisa_universitycourse(String visa_universitycourse) {
        this.visa_universitycourse = visa_universitycourse;
    }

    public String getVisa_universitydecision() {
        return visa_universitydecision;
    }

    public void setVisa_universitydecision(String visa_universitydecision) {
        this.visa_universitydecision = visa_universitydecision;
    }
}
