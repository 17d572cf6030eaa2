package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A country with its states, as a row of the country/state filter. Open and selected are kept on the device.
 */
public class UniversityCountryData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("statelist")
    @Expose
    private List<Statelist> statelist;

    private boolean open;

    private boolean selected;

    public UniversityCountryData() {
    }

    /** A country row holding the given states (the state search builds these). */
    public UniversityCountryData(String name, List<Statelist> statelist) {
        this.name = name;
        this.statelist = statelist;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Statelist> getStatelist() {
        return statelist;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The states are the child rows of the filter. */
    public List<Statelist> getChildList() {
        return statelist;
    }
}
