/*
 * Stand-in for com.github.mikephil.charting.components.XAxis of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * The horizontal axis; this subset draws its labels below the chart (BOTTOM) or above it.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
