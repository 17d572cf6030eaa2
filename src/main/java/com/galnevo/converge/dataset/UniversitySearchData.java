/*
 * Gson fills the id, name, place, logo and department list from a search result. The three
 * booleans carry no SerializedName or Expose, so they start false on a newly parsed object unless
 * the reply has keys with their names. Alphabet and department also have setters, so screens can
 * change them after parsing.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A university found by a search, with its departments. The open, selected and checkbox flags are kept on the device.
 * The alphabet is empty for a university; the search screens add letter rows of their own.
 */
public class UniversitySearchData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Starts as an empty string, not null, because the field initialiser runs when Gson creates
     * the object through the implicit no-argument constructor; a missing alphabet key leaves that
     * value in place.
     */
    @SerializedName("alphabet")
    @Expose
    private String alphabet = "";

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("univ_logo")
    @Expose
    private String univLogo;

    /**
     * The getter returns this same list object, not a copy, and the setter can replace it after
     * parsing.
     */
    @SerializedName("department")
    @Expose
    private List<UniversityDepartment> department;

    private boolean isopen;

    /**
     * The field is named setSelected, so its accessors become isSetSelected() and
     * setSetSelected().
     */
    private boolean setSelected;

    private boolean checkboxVisible;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getUnivLogo() {
        return univLogo;
    }

    public List<UniversityDepartment> getDepartment() {
        return department;
    }

    public void setDepartment(List<UniversityDepartment> department) {
        this.department = department;
    }

    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    public boolean isSetSelected() {
        return setSelected;
    }

    public void setSetSelected(boolean setSelected) {
        this.setSelected = setSelected;
    }

    public boolean isCheckboxVisible() {
        return checkboxVisible;
    }

    public void setCheckboxVisible(boolean checkboxVisible) {
        this.checkboxVisible = checkboxVisible;
    }
}
