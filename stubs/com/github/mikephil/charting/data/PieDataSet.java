/*
 * Stand-in for com.github.mikephil.charting.data.PieDataSet of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * Pie slices, one per entry.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
