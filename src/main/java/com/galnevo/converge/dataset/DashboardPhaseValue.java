/*
 * Maps one module tile of a tracker phase to text fields read through getters only; flags and ids
 * stay strings, so any check on them is a string comparison.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A module tile of one application-tracker phase. */
public class DashboardPhaseValue {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Enabled arrives as text, not a boolean, so a test of it compares strings; a missing key
     * gives null.
     */
    @SerializedName("enabled")
    @Expose
    private String enabled;
    /**
     * The JSON key machine_name is renamed to camelCase, while moduleid keeps its lowercase form.
     */
    @SerializedName("machine_name")
    @Expose
    private String machineName;
    @SerializedName("moduleid")
    @Expose
    private String moduleid;
    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;
    /**
     * Tab sections come as one string, not a list; any splitting happens outside this class.
     */
    @SerializedName("tab_sections")
    @Expose
    private String tabSections;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getModuleid() {
        return moduleid;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getTabSections() {
        return tabSections;
    }
}
