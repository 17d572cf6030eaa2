/*
 * Stand-in for com.github.mikephil.charting.data.ChartData of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * The data sets one chart draws, and the x and y ranges they span.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private final List<T> dataSets = new ArrayList<>();

    public void addDataSet(T dataSet) {
        if (dataSet != null) {
            dataSets.add(dataSet);
        }
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** Every data set whose range this data covers (CombinedData: those of its parts). */
    protected List<? extends DataSet<? extends Entry>> rangeDataSets() {
        return dataSets;
    }

    public float getXMin() {
        return range(true, true);
    }

    public float getXMax() {
        return range(true, false);
    }

    public float getYMin() {
        return range(false, true);
    }

    public float getYMax() {
        return range(false, false);
    }

    /** 0 when there is no entry. */
    private float range(boolean x, boolean min) {
        Float best = null;
        for (DataSet<? extends Entry> set : rangeDataSets()) {
            for (Entry e : set.getEntries()) {
                float v = x ? e.getX() : e.getY();
                if (best == null || (min ? v < best : v > best)) {
                    best = v;
                }
            }
        }
        return best == null ? 0f : best;
    }
}
