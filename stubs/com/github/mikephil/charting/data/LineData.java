/*
 * Stand-in for com.github.mikephil.charting.data.LineData of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * The line data sets of a chart.
 */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData() {
    }
}
