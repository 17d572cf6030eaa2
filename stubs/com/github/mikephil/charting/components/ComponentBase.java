/*
 * Stand-in for com.github.mikephil.charting.components.ComponentBase of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * What every chart part (axis, legend, description) has: whether it is drawn, and its offset.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;
    private float yOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Offset in dp. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getYOffset() {
        return yOffset;
    }
}
