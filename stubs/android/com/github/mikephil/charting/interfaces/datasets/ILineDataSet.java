package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's ILineDataSet: the type LineData keeps its sets under.
 */
public interface ILineDataSet {

    Entry getEntryForIndex(int index);
}
