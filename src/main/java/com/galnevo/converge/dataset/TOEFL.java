/*
 * Gson-mapped container of four lists of strings, keyed by the capitalised JSON names Listening,
 * Reading, Writing and Speaking. Each list has a getter/setter pair that returns or replaces the
 * list itself.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TOEFL {

    /**
     * Key matching is case-sensitive, so a lowercase "listening" in the JSON would leave this list
     * null.
     */
    @SerializedName("Listening")
    @Expose
    private List<String> listening = null;
    @SerializedName("Reading")
    @Expose
    private List<String> reading = null;
    @SerializedName("Writing")
    @Expose
    private List<String> writing = null;
    @SerializedName("Speaking")
    @Expose
    private List<String> speaking = null;

    public List<String> getListening() {
        return listening;
    }

    /**
     * Setters store the caller's list reference directly, so later edits to that list show through
     * this object.
     */
    public void setListening(List<String> listening) {
        this.listening = listening;
    }

    public List<String> getReading() {
        return reading;
    }

    public void setReading(List<String> reading) {
        this.reading = reading;
    }

    public List<String> getWriting() {
        return writing;
    }

    public void setWriting(List<String> writing) {
        this.writing = writing;
    }

    public List<String> getSpeaking() {
        return speaking;
    }

    public void setSpeaking(List<String> speaking) {
        this.speaking = speaking;
    }

}
