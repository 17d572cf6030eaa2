/*
 * Gson binds the keys of one course row into six strings. The university and the course each come
 * as a name plus an id, and there are no setters.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One shortlisted course that may have an application fee waiver.
 */
public class UniversityMyListDataDetail {

    @SerializedName("uname")
    @Expose
    private String uname;

    @SerializedName("university_id")
    @Expose
    private String universityId;

    @SerializedName("cname")
    @Expose
    private String cname;

    @SerializedName("course_id")
    @Expose
    private String courseId;

    /**
     * The fee is kept as text; nothing here parses it into a number.
     */
    @SerializedName("application_fees")
    @Expose
    private String applicationFees;

    /**
     * A single string, not a list of deadlines.
     */
    @SerializedName("deadlines")
    @Expose
    private String deadlines;

    public String getUname() {
        return uname;
    }

    public String getUniversityId() {
        return universityId;
    }

    public String getCname() {
        return cname;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getApplicationFees() {
        return applicationFees;
    }

    public String getDeadlines() {
        return deadlines;
    }
}
