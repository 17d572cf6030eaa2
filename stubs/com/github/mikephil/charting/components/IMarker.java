/*
 * Stand-in for com.github.mikephil.charting.components.IMarker of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * A view shown over a selected value. This subset keeps the marker a chart is given but draws none.
 */
package com.github.mikephil.charting.components;

public interface IMarker {
}
