/*
 * Stand-in for com.github.mikephil.charting.data.PieEntry of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * One slice: its value (the y of the entry) and an attached object.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final Object data;

    public PieEntry(float value, Object data) {
        super(0f, value);
        this.data = data;
    }

    public float getValue() {
        return getY();
    }

    public Object getData() {
        return data;
    }
}
