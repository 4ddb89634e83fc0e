package com.github.mikephil.charting.renderer;

/**
 * Stand-in for MPAndroidChart's YAxisRenderer, with one member the library itself has not: the
 * label texts callers may set (customLabels); while set, the chart writes them, one per label
 * position from the bottom, instead of the formatter's.
 */
public class YAxisRenderer {

    public String[] customLabels;
}
