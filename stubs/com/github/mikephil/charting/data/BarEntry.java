/*
 * Stand-in for com.github.mikephil.charting.data.BarEntry of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * One bar: its x position and height.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
