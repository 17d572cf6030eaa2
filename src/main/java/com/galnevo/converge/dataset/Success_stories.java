/*
 * Gson-mapped record of one success story: student name, current workplace and role, profile and
 * university name, held as public String fields with no accessors or logic.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Success_stories {

    @SerializedName("student_name")
    @Expose
    public String studentName;
    @SerializedName("current_workplace")
    @Expose
    public String currentWorkplace;
    @SerializedName("current_role")
    @Expose
    public String currentRole;
    @SerializedName("student_profile")
    @Expose
    public String studentProfile;
    @SerializedName("univ_name")
    @Expose
    public String univName;
}
