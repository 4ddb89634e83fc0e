package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for MPAndroidChart's OnChartValueSelectedListener.
 */
public interface OnChartValueSelectedListener {

    /** An entry was selected (tapped); h tells where. */
    void onValueSelected(Entry e, Highlight h);

    /** A tap selected nothing. */
    void onNothingSelected();
}
