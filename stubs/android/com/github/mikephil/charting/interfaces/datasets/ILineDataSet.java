package com.github.mikephil.charting.interfaces.datasets;

/**
 * Stand-in for MPAndroidChart's ILineDataSet: the type LineData keeps its sets under.
 */
public interface ILineDataSet {
}
