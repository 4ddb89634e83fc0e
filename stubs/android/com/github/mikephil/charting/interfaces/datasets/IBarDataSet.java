package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart's IBarDataSet: the type BarData keeps its sets under.
 */
public interface IBarDataSet {

    BarEntry getEntryForIndex(int index);

    /** Number of entries. */
    int getEntryCount();
}
