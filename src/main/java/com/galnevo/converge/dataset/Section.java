/*
 * One element of a ResourcesData "sections" array as read by Gson. It holds a sub title, a sub
 * description, sub_viewable, sub_downloadable, an ordering value and an instruction tab. All are
 * strings bound to the keys in their @SerializedName, and each is null when its key is absent.
 */
package com.galnevo.converge.dataset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Section {
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("sub_description")
    @Expose
    private String subDescription;
    @SerializedName("sub_viewable")
    @Expose
    private String subViewable;
    @SerializedName("sub_downloadable")
    @Expose
    private String subDownloadable;
    /**
     * The ordering arrives as a string. Compared as strings, "10" sorts before "2", so putting
     * sections in numeric order means parsing this value first.
     */
    @SerializedName("sub_ordering")
    @Expose
    private String subOrdering;
    @SerializedName("instruction_tab")
    @Expose
    private String instructionTab;

    /**
     * The accessors only read and write the fields. Nothing is validated or converted.
     */
    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

    public String getSubViewable() {
        return subViewable;
    }

    public void setSubViewable(String subViewable) {
        this.subViewable = subViewable;
    }

    public String getSubDownloadable() {
        return subDownloadable;
    }

    public void setSubDownloadable(String subDownloadable) {
        this.subDownloadable = subDownloadable;
    }

    public String getSubOrdering() {
        return subOrdering;
    }

    public void setSubOrdering(String subOrdering) {
        this.subOrdering = subOrdering;
    }

    public String getInstructionTab() {
        return instructionTab;
    }

    public void setInstructionTab(String instructionTab) {
        this.instructionTab = instructionTab;
    }

}
