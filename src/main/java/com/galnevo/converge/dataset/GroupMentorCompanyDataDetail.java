/*
 * Pairs a list of ByCompany entries read from the JSON key "company" with a list of ByUniversity
 * entries read from "universities". The Java field names differ from those keys, so renaming a
 * field leaves parsing unchanged, while editing a @SerializedName string changes which key is
 * read.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupMentorCompanyDataDetail {

    @SerializedName("company")
    @Expose
    private List<ByCompany> byCompany = null;

    @SerializedName("universities")
    @Expose
    private List<ByUniversity> byUniversity = null;

    public List<ByCompany> getByCompany() {
        return byCompany;
    }

    public void setByCompany(List<ByCompany> byCompany) {
        this.byCompany = byCompany;
    }

    public List<ByUniversity> getByUniversity() {
        return byUniversity;
    }

    public void setByUniversity(List<ByUniversity> byUniversity) {
        this.byUniversity = byUniversity;
    }

}
