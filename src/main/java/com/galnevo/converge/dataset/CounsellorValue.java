/*
 * Holds task counts and display values for one counsellor, parsed by Gson from JSON keys such as
 * all_tasks, new and assigned_to_qc. Count fields are Integer, so they are null rather than 0 when
 * the key is missing and need a null check before unboxing. pwc, pws and completed are kept as
 * strings even though they sit among counts.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CounsellorValue {

    @SerializedName("all_tasks")
    @Expose
    private Integer allTasks;
    /**
     * Raw color text from the response. Nothing here parses or checks it.
     */
    @SerializedName("colorcode")
    @Expose
    private String colorcode;
    @SerializedName("assigned_to_team")
    @Expose
    private Integer assignedToTeam;
    /**
     * The JSON key new cannot be a Java field name because new is a keyword, so it is stored as
     * _new.
     */
    @SerializedName("new")
    @Expose
    private Integer _new;
    @SerializedName("notstarted")
    @Expose
    private Integer notstarted;
    @SerializedName("pwc")
    @Expose
    private String pwc;
    @SerializedName("pws")
    @Expose
    private String pws;

    @SerializedName("completed")
    @Expose
    private String completed;

    @SerializedName("assigned_to_qc")
    @Expose
    private Integer assigned_to_qc;



    @SerializedName("assigned_to_me")
    @Expose
    private Integer assigned_to_me;


    public Integer getAllTasks() {
        return allTasks;
    }

    public void setAllTasks(Integer allTasks) {
        this.allTasks = allTasks;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public Integer getAssignedToTeam() {
        return assignedToTeam;
    }

    public void setAssignedToTeam(Integer assignedToTeam) {
        this.assignedToTeam = assignedToTeam;
    }

    /**
     * getNew/setNew and get_new/set_new both read and write the same _new field, so either pair
     * gives the same result.
     */
    public Integer getNew() {
        return _new;
    }

    public void setNew(Integer _new) {
        this._new = _new;
    }

    public Integer getNotstarted() {
        return notstarted;
    }

    public void setNotstarted(Integer notstarted) {
        this.notstarted = notstarted;
    }

    public Integer get_new() {
        return _new;
    }

    public void set_new(Integer _new) {
        this._new = _new;
    }

    public String getPwc() {
        return pwc;
    }

    public void setPwc(String pwc) {
        this.pwc = pwc;
    }

    public String getPws() {
        return pws;
    }

    public void setPws(String pws) {
        this.pws = pws;
    }

    public String getCompleted() { return completed; }
    public void setCompleted(String completed) { this.completed = completed; }

    public Integer getAssigned_to_qc() { return assigned_to_qc; }
    public void setAssigned_to_qc(Integer assigned_to_qc) { this.assigned_to_qc = assigned_to_qc; }
    public Integer getAssigned_to_me() { return assigned_to_me; }
    public void setAssigned_to_me(Integer assigned_to_me) { this.assigned_to_me = assigned_to_me; }
}
