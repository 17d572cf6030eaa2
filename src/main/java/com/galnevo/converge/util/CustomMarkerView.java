package com.galnevo.converge.util;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * The marker shown over a highlighted bar of the admit profile charts, drawn from the given
 * layout.
 */
public class CustomMarkerView extends MarkerView {

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
