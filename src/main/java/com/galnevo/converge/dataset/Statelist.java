package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A state of a country. The university filter also keeps, per state, the position of its country
 * in the country list and whether the state is selected.
 */
public class Statelist {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    private int parentPosition;

    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentposition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
