package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.a_2;

/**
 * Stand-in for MPAndroidChart's IAxisValueFormatter: turns a position on an axis into its label.
 */
public interface d {

    String getFormattedValue(float value, a_2 axis);
}
