/*
 * Represents one questionnaire question. It holds the server-sent fields (id, name, machine name,
 * status, field type with its allowed values, required flag and question number). It also holds
 * client-side state with no JSON mapping: the typed answer, checkbox answers, an error flag,
 * read-more and first-time flags, a type code, and group and counter ids. The no-argument
 * constructor sets the two ids to empty strings, so any instance built through it starts with ""
 * rather than null for them.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class LOADQuestionnaireDataDetailItem {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("machine_name")
    @Expose
    private String machineName;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("field_type")
    @Expose
    private String fieldType;

    /**
     * Null, not empty, when the question has no "field_type_values" key.
     */
    @SerializedName("field_type_values")
    @Expose
    private List<String> fieldTypeValues = null;

    @SerializedName("is_required")
    @Expose
    private String isRequired;

    @SerializedName("questionnumber")
    @Expose
    private String questionnumber;

    private String answer;
    private Boolean showerror = false;
    /**
     * Public, with no accessor and a default of 0, so other code reads and writes it directly.
     */
    public int type;
    String groupid,counterid;

    public HashMap<String, String> getCheckboxAnswer() {
        return checkboxAnswer;
    }

    public void setCheckboxAnswer(HashMap<String, String> checkboxAnswer) {
        this.checkboxAnswer = checkboxAnswer;
    }

    /**
     * Declared after its own accessors and also public, so it can be changed directly as well as
     * through setCheckboxAnswer; it starts null until a map is assigned.
     */
    public HashMap<String, String> checkboxAnswer = null;


    public Boolean getReadMore() {
        return readMore;
    }

    public void setReadMore(Boolean readMore) {
        this.readMore = readMore;
    }

    private Boolean readMore = false;

    public Boolean getFirstTime() {
        return isFirstTime;
    }

    public void setFirstTime(Boolean firstTime) {
        isFirstTime = firstTime;
    }

    /**
     * Starts true for each new item; getFirstTime and setFirstTime are its accessors despite the
     * different name.
     */
    private Boolean isFirstTime=true;

    public LOADQuestionnaireDataDetailItem() {
        this.groupid = "";
        this.counterid = "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public List<String> getFieldTypeValues() {
        return fieldTypeValues;
    }

    public void setFieldTypeValues(List<String> fieldTypeValues) {
        this.fieldTypeValues = fieldTypeValues;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Boolean getShowerror() {
        return showerror;
    }

    public void setShowerror(Boolean showerror) {
        this.showerror = showerror;
    }

    public String getQuestionnumber() {
        return questionnumber;
    }

    public void setQuestionnumber(String questionnumber) {
        this.questionnumber = questionnumber;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getCounterid() {
        return counterid;
    }

    public void setCounterid(String counterid) {
        this.counterid = counterid;
    }

}
