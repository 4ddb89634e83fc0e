package com.github.mikephil.charting.interfaces.datasets;

/**
 * Stand-in for MPAndroidChart's IBarDataSet: the type BarData keeps its sets under.
 */
public interface IBarDataSet {

    /** Number of entries. */
    int getEntryCount();
}
