/*
 * Stand-in for com.github.mikephil.charting.data.BarData of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * The bar data sets of a chart and the width of one bar, in x units.
 */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        for (BarDataSet set : dataSets) {
            addDataSet(set);
        }
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
