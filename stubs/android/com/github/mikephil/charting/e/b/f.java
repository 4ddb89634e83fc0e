package com.github.mikephil.charting.e.b;

/**
 * Stand-in for MPAndroidChart's ILineDataSet: the type LineData (data.l) keeps its sets under.
 */
public interface f {
}
