/*
 * Groups premium data from one JSON object: a list of sections, a list of related
 * PackageInfoDetails, and a modules block kept as an untyped Gson tree.
 */
package com.galnevo.converge.dataset.Premium;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PremiumInfoFull {
    /**
     * Both lists start null and stay null if their key is absent, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("section_details")
    private List<PremiumInfoSection> sectionDetails = null;
    @Expose
    @SerializedName("related_packages")
    private List<PackageInfoDetails> relatedPackages = null;
    /**
     * Left as a JsonElement so any JSON shape is accepted; callers check isJsonObject() or
     * isJsonArray() before converting it.
     */
    @Expose
    @SerializedName("modules_details")
    private JsonElement modulesDetails ;

    public List<PremiumInfoSection> getSectionDetails() {
        return sectionDetails;
    }

    public void setSectionDetails(List<PremiumInfoSection> sectionDetails) {
        this.sectionDetails = sectionDetails;
    }

    public List<PackageInfoDetails> getRelatedPackages() {
        return relatedPackages;
    }

    public void setRelatedPackages(List<PackageInfoDetails> relatedPackages) {
        this.relatedPackages = relatedPackages;
    }

    public JsonElement getModulesDetails() {
        return modulesDetails;
    }

    public void setModulesDetails(JsonElement modulesDetails) {
        this.modulesDetails = modulesDetails;
    }
}
