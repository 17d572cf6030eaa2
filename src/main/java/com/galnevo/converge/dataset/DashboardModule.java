/*
 * Groups one phase with its DashboardData modules and an open flag kept as text; the four-argument
 * constructor lets code build a phase directly, and with no setters the fields change only by
 * construction or Gson.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A phase of the application process with its modules, and whether the phase is open. */
public class DashboardModule {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("data")
    @Expose
    private List<DashboardData> data;

    @SerializedName("is_open")
    @Expose
    private String is_open;

    /**
     * Stores the list reference as passed, so later changes to that list show through getData().
     */
    public DashboardModule(String id, String name, List<DashboardData> data, String is_open) {
        this.id = id;
        this.name = name;
        this.data = data;
        this.is_open = is_open;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DashboardData> getData() {
        return data;
    }

    public String getIs_open() {
        return is_open;
    }
}
