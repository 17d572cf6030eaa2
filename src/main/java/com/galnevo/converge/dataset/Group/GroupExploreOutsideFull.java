/*
 * Gson fills listName and list from the keys list_name and list. An absent key leaves that field
 * null, so check the list before iterating it.
 */
package com.galnevo.converge.dataset.Group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One named list of groups on the explore tab.
 */
public class GroupExploreOutsideFull {

    @SerializedName("list_name")
    @Expose
    private String listName;

    /**
     * Each JSON object in the array becomes one Groups element; a JSON null entry becomes a null
     * element.
     */
    @SerializedName("list")
    @Expose
    private ArrayList<Groups> list;

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public ArrayList<Groups> getList() {
        return list;
    }

    public void setList(ArrayList<Groups> list) {
        this.list = list;
    }
}
