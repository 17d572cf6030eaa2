package com.galnevo.converge.dataset.unidirect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country students can apply to, with its logo and a short description; checked when the student picks it.
 */
public class UniDirectCountryData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("country_logo")
    @Expose
    private String country_logo;

    @SerializedName("short_description")
    @Expose
    private String short_description;

    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountry_logo() {
        return country_logo;
    }

    public String getShort_description() {
        return short_description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
