/*
 * Supplies a named group and its child list to the expandable RecyclerView library through its
 * Parent interface; the library reads getChildList and isInitiallyExpanded, and every group starts
 * collapsed.
 */
package com.galnevo.converge.dataset;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

public class ExpandableParent implements Parent<ExpandableChild> {
    private String mName;
    private List<ExpandableChild> mIngredients;

    public ExpandableParent(String name, List<ExpandableChild> ingredients) {
        mName = name;
        mIngredients = ingredients;
    }

    /**
     * Leaves the child list null, so getChildList returns null and getIngredient throws
     * NullPointerException.
     */
    public ExpandableParent( String name)
    {
        mName = name;
    }
    public String getName() {
        return mName;
    }

    @Override
    public List<ExpandableChild> getChildList() {
        return mIngredients;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public ExpandableChild getIngredient(int position) {
        return mIngredients.get(position);
    }
}
