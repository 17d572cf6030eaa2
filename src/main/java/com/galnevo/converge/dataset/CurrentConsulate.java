/*
 * Holds one consulate entry parsed by Gson: a record id, the consulate id, its title, and the visa
 * interview date and experience as raw strings. The JSON key consulate_id fills consulateId, while
 * the interview fields keep their snake_case names. All values are null until parsed or set.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentConsulate {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("consulate_id")
    @Expose
    private String consulateId;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The date stays a raw string. No format is checked or parsed here.
     */
    @SerializedName("visa_interview_date")
    @Expose
    private String visa_interview_date;

    @SerializedName("visa_interview_experience")
    @Expose
    private String visa_interview_experience;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getConsulateId() { return consulateId; }
    public void setConsulateId(String consulateId) { this.consulateId = consulateId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getVisa_interview_date() { return visa_interview_date; }
    public void setVisa_interview_date(String visa_interview_date) { this.visa_interview_date = visa_interview_date; }
    public String getVisa_interview_experience() { return visa_interview_experience; }
    public void setVisa_interview_experience(String visa_interview_experience) { this.visa_interview_experience = visa_interview_experience; }
}
