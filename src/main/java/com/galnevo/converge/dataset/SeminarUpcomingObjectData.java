/*
 * Holds one Gson-mapped response: a list of SeminarUpcomingDataDetail entries, a total kept as
 * text, and a list of SeminarModule.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeminarUpcomingObjectData {

    /**
     * Stays null when the JSON has no list key, so getList can return null rather than an empty
     * list and callers must check it before iterating.
     */
    @SerializedName("list")
    @Expose
    private List<SeminarUpcomingDataDetail> list = null;

    public List<SeminarUpcomingDataDetail> getList() {
        return list;
    }

    public void setList(List<SeminarUpcomingDataDetail> list) {
        this.list = list;
    }
    @SerializedName("total")
    @Expose
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
    @SerializedName("modules")
    @Expose
    private List<SeminarModule> modules = null;

    public List<SeminarModule> getModules() {
        return modules;
    }

    public void setModules(List<SeminarModule> modules) {
        this.modules = modules;
    }
}
