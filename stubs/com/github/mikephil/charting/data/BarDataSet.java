/*
 * Stand-in for com.github.mikephil.charting.data.BarDataSet of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * Bars, one per entry.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
