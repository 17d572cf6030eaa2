/*
 * Gson-mapped wrapper whose only content is a list of TOEFLUniversityDataDetail entries under
 * "data", null when that key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TOEFLUniversityData {

    @SerializedName("data")
    @Expose
    private List<TOEFLUniversityDataDetail> data = null;

    public List<TOEFLUniversityDataDetail> getData() {
        return data;
    }

    public void setData(List<TOEFLUniversityDataDetail> data) {
        this.data = data;
    }

}
