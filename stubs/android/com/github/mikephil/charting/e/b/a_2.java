package com.github.mikephil.charting.e.b;

/**
 * Stand-in for MPAndroidChart's IBarDataSet: the type BarData keeps its sets under.
 */
public interface a_2 {

    /** Number of entries. */
    int C();
}
