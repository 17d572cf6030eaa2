/*
 * Holds one recommender entry: the recommender's name, organisation, designation and relationship,
 * the lor_academic and what-can-be-mentioned values, status text and status id, lor id,
 * counsellor, sub-group value, QC availability and task-grid fields. Every String field starts as
 * an empty string, and the class keeps the implicit no-argument constructor. So when Gson builds
 * an instance, any key missing from the JSON reads back as "" rather than null, while a key sent
 * explicitly as JSON null still sets null. Alongside these sits a notificationCount counter with
 * no JSON key.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LORRecommenderDataDetail {

    /**
     * Like every String field here, this default holds only until a setter or Gson assigns a
     * value; setIds(null) is accepted and stores null.
     */
    @SerializedName("ids")
    @Expose
    private String ids = "";

    @SerializedName("lor_academic")
    @Expose
    private String lor_academic = "";

    @SerializedName("lor_organisation_name")
    @Expose
    private String lor_organisation_name = "";

    @SerializedName("lor_recommender_name")
    @Expose
    private String lor_recommender_name = "";

    @SerializedName("lor_designation")
    @Expose
    private String lor_designation = "";

    @SerializedName("lor_what_canbe_mentioned")
    @Expose
    private String lor_what_canbe_mentioned = "";

    @SerializedName("lor_recommender_status")
    @Expose
    private String lor_recommender_status = "";

    /**
     * The status text above and this id arrive under separate keys, and the class does not check
     * that they agree.
     */
    @SerializedName("lor_recommender_status_id")
    @Expose
    private String lor_recommender_status_id = "";

    @SerializedName("lor_id")
    @Expose
    private String lor_id = "";

    @SerializedName("lor_relationship")
    @Expose
    private String lor_relationship = "";

    @SerializedName("counsellor")
    @Expose
    private String counsellor = "";

    /**
     * Its getter and setter sit directly below it, ahead of the other accessors, and qc_available
     * repeats that layout.
     */
    @SerializedName("sub_group_val")
    @Expose
    private String sub_group_val = "";

    public String getSub_group_val() {
        return sub_group_val;
    }

    public void setSub_group_val(String sub_group_val) {
        this.sub_group_val = sub_group_val;
    }


    /**
     * Kept as text; any yes/no meaning is left to callers comparing the string.
     */
    @SerializedName("qc_available")
    @Expose
    private String qc_available = "";

    public String getQc_available() {
        return qc_available;
    }

    public void setQc_available(String qc_available) {
        this.qc_available = qc_available;
    }

    /**
     * The task-grid id, task target and assignee each come from their own key and default to ""
     * like the rest.
     */
    @SerializedName("taskgrid_id")
    @Expose
    private String taskgrid_id = "";

    @SerializedName("task_for")
    @Expose
    private String task_for = "";

    @SerializedName("assigned_to")
    @Expose
    private String assigned_to = "";

    private int notificationCount = 0;

    public String getTaskgrid_id() {
        return taskgrid_id;
    }

    public void setTaskgrid_id(String taskgrid_id) {
        this.taskgrid_id = taskgrid_id;
    }

    public String getTask_for() {
        return task_for;
    }

    public void setTask_for(String task_for) {
        this.task_for = task_for;
    }

    public String getAssigned_to() {
        return assigned_to;
    }

    public void setAssigned_to(String assigned_to) {
        this.assigned_to = assigned_to;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getLor_academic() {
        return lor_academic;
    }

    public void setLor_academic(String lor_academic) {
        this.lor_academic = lor_academic;
    }

    public String getLor_organisation_name() {
        return lor_organisation_name;
    }

    public void setLor_organisation_name(String lor_organisation_name) {
        this.lor_organisation_name = lor_organisation_name;
    }

    public String getLor_recommender_name() {
        return lor_recommender_name;
    }

    public void setLor_recommender_name(String lor_recommender_name) {
        this.lor_recommender_name = lor_recommender_name;
    }

    public String getLor_designation() {
        return lor_designation;
    }

    public void setLor_designation(String lor_designation) {
        this.lor_designation = lor_designation;
    }

    public String getLor_what_canbe_mentioned() {
        return lor_what_canbe_mentioned;
    }

    public void setLor_what_canbe_mentioned(String lor_what_canbe_mentioned) {
        this.lor_what_canbe_mentioned = lor_what_canbe_mentioned;
    }

    public String getLor_recommender_status() {
        return lor_recommender_status;
    }

    public void setLor_recommender_status(String lor_recommender_status) {
        this.lor_recommender_status = lor_recommender_status;
    }

    public String getLor_id() {
        return lor_id;
    }

    public void setLor_id(String lor_id) {
        this.lor_id = lor_id;
    }

    public String getLor_relationship() {
        return lor_relationship;
    }

    public void setLor_relationship(String lor_relationship) {
        this.lor_relationship = lor_relationship;
    }

    public String getLor_recommender_status_id() {
        return lor_recommender_status_id;
    }

    public void setLor_recommender_status_id(String lor_recommender_status_id) {
        this.lor_recommender_status_id = lor_recommender_status_id;
    }

    public String getCounsellor() {
        return counsellor;
    }

    public void setCounsellor(String counsellor) {
        this.counsellor = counsellor;
    }

    /**
     * Returns a plain int, so unlike the String getters there is no empty or null case to handle.
     */
    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

}
