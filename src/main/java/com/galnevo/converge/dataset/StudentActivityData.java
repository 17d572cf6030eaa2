/*
 * Gson-mapped record of one student activity entry, with module, status, assignment, counsellor,
 * university and document fields. All values are kept as strings exactly as the JSON supplies
 * them. A static comparator orders lists of entries by the edited_date text, and it holds the only
 * logic here; the rest is getter/setter pairs. Field declarations are mixed in among the
 * accessors, but Gson binds by field through reflection, so their position has no effect.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class StudentActivityData {

    // Newest edited_date first; entries that cannot be compared count as equal
    public static Comparator<StudentActivityData> EndTimeComparator = new Comparator<StudentActivityData>() {

        @Override
        public int compare(StudentActivityData s1, StudentActivityData s2) {
            // Ordering is plain String.compareTo with the arguments swapped, so descending order
            // equals newest-first only when the date text sorts lexically. For s1 = "a" and s2 =
            // "b" the call is "b".compareTo("a"), which is positive and places s1 after s2.
            try {
                // A null s2 date fails on the dereference and a null s1 date fails inside
                // String.compareTo(null); both throw NullPointerException into the catch.
                return s2.getEdited_date().compareTo(s1.getEdited_date());
            }
            catch (Exception e) {return 0;}
        }
    };

    @SerializedName("module")
    @Expose
    private String module;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("last_activity")
    @Expose
    private String lastActivity;
    /**
     * The day count arrives as text and is never converted here, so numeric use needs parsing by
     * the caller.
     */
    @SerializedName("days")
    @Expose
    private String days;
    /**
     * Stored verbatim; this class gives the value no flag meaning.
     */
    @SerializedName("qc_available")
    @Expose
    private String qc_available;

    public String getQc_available() {
        return qc_available;
    }

    public void setQc_available(String qc_available) {
        this.qc_available = qc_available;
    }

    public String getTaskgrid_id() {
        return taskgrid_id;
    }

    public void setTaskgrid_id(String taskgrid_id) {
        this.taskgrid_id = taskgrid_id;
    }

    @SerializedName("taskgrid_id")
    @Expose
    private String taskgrid_id;

    public String getAssigned_to() {
        return assigned_to;
    }

    public void setAssigned_to(String assigned_to) {
        this.assigned_to = assigned_to;
    }

    @SerializedName("assigned_to")
    @Expose
    private String assigned_to;

    public String getCounsellor_id() {
        return counsellor_id;
    }

    public void setCounsellor_id(String counsellor_id) {
        this.counsellor_id = counsellor_id;
    }

    @SerializedName("counsellor_id")
    @Expose
    private String counsellor_id;

    public String getEdited_date() {
        return edited_date;
    }

    public void setEdited_date(String edited_date) {
        this.edited_date = edited_date;
    }

    /**
     * The sole input to EndTimeComparator, so the text format of this field decides whether that
     * comparator yields true date order.
     */
    @SerializedName("edited_date")
    @Expose
    private String edited_date;

    public String getSub_group_val() {
        return sub_group_val;
    }

    public void setSub_group_val(String sub_group_val) {
        this.sub_group_val = sub_group_val;
    }

    @SerializedName("sub_group_val")
    @Expose
    private String sub_group_val;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getSubModuleId() {
        return subModuleId;
    }

    public void setSubModuleId(String subModuleId) {
        this.subModuleId = subModuleId;
    }

    /**
     * Held as text, so sorting on it directly puts "10" before "9"; parse it first to get numeric
     * order.
     */
    @SerializedName("sort_order")
    @Expose
    private String sortOrder;
    @SerializedName("module_id")
    @Expose
    private String moduleId;
    @SerializedName("sub_module_id")
    @Expose
    private String subModuleId;

    public String getLorNo() {
        return lorNo;
    }

    public void setLorNo(String lorNo) {
        this.lorNo = lorNo;
    }

    /**
     * This field and the sop_doc_type, essay and university fields below are each left null when
     * their key is absent from the JSON.
     */
    @SerializedName("lor_no")
    @Expose
    private String lorNo;

    public String getSopDocType() {
        return sopDocType;
    }

    public void setSopDocType(String sopDocType) {
        this.sopDocType = sopDocType;
    }

    @SerializedName("sop_doc_type")
    @Expose
    private String sopDocType;

    public String getEssay() {
        return essay;
    }

    public void setEssay(String essay) {
        this.essay = essay;
    }

    @SerializedName("essay")
    @Expose
    private String essay;


    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    @SerializedName("university")
    @Expose
    private String university;

}
