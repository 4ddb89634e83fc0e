package com.github.mikephil.charting.g;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's OnChartValueSelectedListener.
 */
public interface d {

    /** An entry was selected (tapped); h tells where. */
    void a(Entry e, com.github.mikephil.charting.d.d h);

    /** A tap selected nothing. */
    void l();
}
