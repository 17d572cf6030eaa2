/*
 * Stand-in for com.github.mikephil.charting.data.PieData of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * The data set of a pie chart (the first one is drawn).
 */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData() {
    }
}
