/*
 * Holds a meeting appointment that Gson parses from JSON. Each field is bound to a snake_case JSON
 * key through @SerializedName and marked @Expose. The getters and setters only read and assign
 * fields, with no validation or conversion.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Numbers and flags use the wrapper types Integer and Boolean, so a key missing from the JSON
 * leaves the field null. Unboxing such a getter result into int or boolean throws
 * NullPointerException.
 */
public class ZoomMeetingAppointment {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * Declared as Integer, so a JSON id beyond the int range makes Gson fail the parse with a
     * syntax exception instead of truncating the value.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("host_id")
    @Expose
    private String hostId;
    @SerializedName("topic")
    @Expose
    private String topic;
    /**
     * password and h323_password are both kept as plain strings, exactly as received.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("h323_password")
    @Expose
    private String h323Password;
    /**
     * status and type are raw integers; nothing here maps them to named values.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Each option_ flag is a Boolean with three states: true, false, or null when the key is
     * absent.
     */
    @SerializedName("option_jbh")
    @Expose
    private Boolean optionJbh;
    @SerializedName("option_start_type")
    @Expose
    private String optionStartType;
    @SerializedName("option_host_video")
    @Expose
    private Boolean optionHostVideo;
    @SerializedName("option_participants_video")
    @Expose
    private Boolean optionParticipantsVideo;
    @SerializedName("option_cn_meeting")
    @Expose
    private Boolean optionCnMeeting;
    @SerializedName("option_enforce_login")
    @Expose
    private Boolean optionEnforceLogin;
    /**
     * Stored as a single string with no splitting or parsing, as is option_alternative_hosts
     * below.
     */
    @SerializedName("option_enforce_login_domains")
    @Expose
    private String optionEnforceLoginDomains;
    @SerializedName("option_in_meeting")
    @Expose
    private Boolean optionInMeeting;
    @SerializedName("option_audio")
    @Expose
    private String optionAudio;
    @SerializedName("option_alternative_hosts")
    @Expose
    private String optionAlternativeHosts;
    @SerializedName("option_use_pmi")
    @Expose
    private Boolean optionUsePmi;
    @SerializedName("type")
    @Expose
    private Integer type;
    /**
     * start_time and created_at stay strings. No date parsing or timezone conversion happens here,
     * and the timezone value is kept beside them untouched.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    /**
     * Taken as-is from the JSON with no conversion, and null when the key is absent.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    /**
     * start_url and join_url are stored as the strings received.
     */
    @SerializedName("start_url")
    @Expose
    private String startUrl;
    @SerializedName("join_url")
    @Expose
    private String joinUrl;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Plain accessors from here on: each getter returns its field, null included, and each setter
     * assigns without checks.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getH323Password() {
        return h323Password;
    }

    public void setH323Password(String h323Password) {
        this.h323Password = h323Password;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Like the other Boolean getters, this can return null for an absent key, so a bare condition
     * on its result throws NullPointerException in that case.
     */
    public Boolean getOptionJbh() {
        return optionJbh;
    }

    public void setOptionJbh(Boolean optionJbh) {
        this.optionJbh = optionJbh;
    }

    public String getOptionStartType() {
        return optionStartType;
    }

    public void setOptionStartType(String optionStartType) {
        this.optionStartType = optionStartType;
    }

    public Boolean getOptionHostVideo() {
        return optionHostVideo;
    }

    public void setOptionHostVideo(Boolean optionHostVideo) {
        this.optionHostVideo = optionHostVideo;
    }

    public Boolean getOptionParticipantsVideo() {
        return optionParticipantsVideo;
    }

    public void setOptionParticipantsVideo(Boolean optionParticipantsVideo) {
        this.optionParticipantsVideo = optionParticipantsVideo;
    }

    public Boolean getOptionCnMeeting() {
        return optionCnMeeting;
    }

    public void setOptionCnMeeting(Boolean optionCnMeeting) {
        this.optionCnMeeting = optionCnMeeting;
    }

    public Boolean getOptionEnforceLogin() {
        return optionEnforceLogin;
    }

    public void setOptionEnforceLogin(Boolean optionEnforceLogin) {
        this.optionEnforceLogin = optionEnforceLogin;
    }

    public String getOptionEnforceLoginDomains() {
        return optionEnforceLoginDomains;
    }

    public void setOptionEnforceLoginDomains(String optionEnforceLoginDomains) {
        this.optionEnforceLoginDomains = optionEnforceLoginDomains;
    }

    public Boolean getOptionInMeeting() {
        return optionInMeeting;
    }

    public void setOptionInMeeting(Boolean optionInMeeting) {
        this.optionInMeeting = optionInMeeting;
    }

    public String getOptionAudio() {
        return optionAudio;
    }

    public void setOptionAudio(String optionAudio) {
        this.optionAudio = optionAudio;
    }

    public String getOptionAlternativeHosts() {
        return optionAlternativeHosts;
    }

    public void setOptionAlternativeHosts(String optionAlternativeHosts) {
        this.optionAlternativeHosts = optionAlternativeHosts;
    }

    public Boolean getOptionUsePmi() {
        return optionUsePmi;
    }

    public void setOptionUsePmi(Boolean optionUsePmi) {
        this.optionUsePmi = optionUsePmi;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns null when the key was absent; unboxing it to int would throw NullPointerException.
     */
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }

    public String getJoinUrl() {
        return joinUrl;
    }

    public void setJoinUrl(String joinUrl) {
        this.joinUrl = joinUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
