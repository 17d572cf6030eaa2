/*
 * Models a listing reply read by Gson: a list of ResourcesData items, lists of Category and
 * Module, the id, name and class name of the current module, and a record total. Each field comes
 * from the JSON key named in its @SerializedName. The list getters return the stored list objects
 * themselves, not copies, so changes made through them alter this instance.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Resources {

    /**
     * Setting null here matches the default. A reply without the "data" key leaves this list null
     * rather than empty, so any loop over getData needs a null check first; the same holds for
     * category and module.
     */
    @SerializedName("data")
    @Expose
    private List<ResourcesData> data = null;
    @SerializedName("category")
    @Expose
    private List<Category> category = null;
    @SerializedName("module")
    @Expose
    private List<Module> module = null;
    @SerializedName("current_moduleid")
    @Expose
    private String currentModuleid;
    @SerializedName("current_module_name")
    @Expose
    private String currentModuleName;
    @SerializedName("current_module_class_name")
    @Expose
    private String currentModuleClassName;
    /**
     * Kept as text, so a JSON number such as 12 arrives as the string "12" and must be parsed
     * before any arithmetic.
     */
    @SerializedName("total_records")
    @Expose
    private String totalRecords;

    public List<ResourcesData> getData() {
        return data;
    }

    public void setData(List<ResourcesData> data) {
        this.data = data;
    }

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public List<Module> getModule() {
        return module;
    }

    public void setModule(List<Module> module) {
        this.module = module;
    }

    public String getCurrentModuleid() {
        return currentModuleid;
    }

    public void setCurrentModuleid(String currentModuleid) {
        this.currentModuleid = currentModuleid;
    }

    public String getCurrentModuleName() {
        return currentModuleName;
    }

    public void setCurrentModuleName(String currentModuleName) {
        this.currentModuleName = currentModuleName;
    }

    public String getCurrentModuleClassName() {
        return currentModuleClassName;
    }

    public void setCurrentModuleClassName(String currentModuleClassName) {
        this.currentModuleClassName = currentModuleClassName;
    }

    public String getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(String totalRecords) {
        this.totalRecords = totalRecords;
    }

}
