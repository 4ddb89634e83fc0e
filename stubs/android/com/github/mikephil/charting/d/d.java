package com.github.mikephil.charting.d;

/**
 * Stand-in for MPAndroidChart's Highlight: the selected entry's position and its data set.
 */
public class d {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public d(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
