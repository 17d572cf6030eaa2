/*
 * Models one group of questionnaire items: the group's name, counter, id, class name, referenced
 * group name, allow-multiple setting and row id, plus the list of LOADQuestionnaireDataDetailItem
 * questions under it. All scalar values are strings, mapped from snake_case keys where the Java
 * name differs.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LOADQuestionnaireDataDetail {

    @SerializedName("group")
    @Expose
    private String group;

    @SerializedName("counter")
    @Expose
    private String counter;

    @SerializedName("group_id")
    @Expose
    private String groupId;

    @SerializedName("group_class_name")
    @Expose
    private String groupClassName;

    @SerializedName("ref_group_name")
    @Expose
    private String refGroupName;

    /**
     * A string, not a boolean; no conversion happens here, so callers must compare its text.
     */
    @SerializedName("allow_multiple")
    @Expose
    private String allowMultiple;

    @SerializedName("rowid")
    @Expose
    private String rowid;

    /**
     * Null, not empty, when the group arrives without an "item" key, so loops over getItem() need
     * a null check first.
     */
    @SerializedName("item")
    @Expose
    private List<LOADQuestionnaireDataDetailItem> item = null;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getCounter() {
        return counter;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupClassName() {
        return groupClassName;
    }

    public void setGroupClassName(String groupClassName) {
        this.groupClassName = groupClassName;
    }

    public String getRefGroupName() {
        return refGroupName;
    }

    public void setRefGroupName(String refGroupName) {
        this.refGroupName = refGroupName;
    }

    public String getAllowMultiple() {
        return allowMultiple;
    }

    public void setAllowMultiple(String allowMultiple) {
        this.allowMultiple = allowMultiple;
    }

    public String getRowid() {
        return rowid;
    }

    public void setRowid(String rowid) {
        this.rowid = rowid;
    }

    public List<LOADQuestionnaireDataDetailItem> getItem() {
        return item;
    }

    public void setItem(List<LOADQuestionnaireDataDetailItem> item) {
        this.item = item;
    }

}
