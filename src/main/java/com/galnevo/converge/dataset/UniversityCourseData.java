package com.galnevo.converge.dataset;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A course with its specializations, a parent row of the expandable course filter. Open and selected are kept on the device.
 */
public class UniversityCourseData implements Parent<UniversitySpecialization> {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("specialization")
    @Expose
    private List<UniversitySpecialization> specialization;

    private boolean open;

    private boolean selected;

    public UniversityCourseData() {
    }

    /** A course row holding the given specializations (the filter screens build these). */
    public UniversityCourseData(String id, String name, List<UniversitySpecialization> specialization) {
        this.id = id;
        this.name = name;
        this.specialization = specialization;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<UniversitySpecialization> getSpecialization() {
        return specialization;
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

    /** The specializations are the child rows. */
    @Override
    public List<UniversitySpecialization> getChildList() {
        return specialization;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
