package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One visa module of the chosen country, opened as a module screen with its tab sections.
 */
public class VisaModulesDatum {

    @SerializedName("module_id")
    @Expose
    private String moduleId;

    @SerializedName("module_name")
    @Expose
    private String moduleName;

    @SerializedName("tab_sections")
    @Expose
    private String tabSections;

    @SerializedName("country_id")
    @Expose
    private String countryId;

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getTabSections() {
        return tabSections;
    }

    public String getCountryId() {
        return countryId;
    }
}
