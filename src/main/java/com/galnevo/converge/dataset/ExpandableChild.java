/*
 * Holds a name fixed at construction and a mutable boxed checked flag that starts false; setting
 * it to null makes unboxing the getter's result throw.
 */
package com.galnevo.converge.dataset;

public class ExpandableChild {
    private String mName;
    private Boolean setchecked = false;

    public ExpandableChild(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public Boolean getSetchecked() {
        return setchecked;
    }

    public void setSetchecked(Boolean setchecked) {
        this.setchecked = setchecked;
    }

}
