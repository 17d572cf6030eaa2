/*
 * Stand-in for com.github.mikephil.charting.components.MarkerView of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * A marker made from a layout, which is inflated into this RelativeLayout.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class MarkerView extends RelativeLayout implements IMarker {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }
}
