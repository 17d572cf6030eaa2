/*
 * Stand-in for com.github.mikephil.charting.data.Entry of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * One point: x and y.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
