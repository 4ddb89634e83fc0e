package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BarEntry: one bar, at x, of height y.
 */
public class BarEntry extends Entry {

    /**
     * Single values only: the library also builds stacked bars from a float array.
     */
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
