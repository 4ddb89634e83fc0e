package com.github.mikephil.charting.g;

/**
 * Stand-in for MPAndroidChart's ChartTouchListener: only the kinds of gesture (a_2) it reports.
 */
public abstract class b_2 {

    public enum a_2 {
        NONE, DRAG, SINGLE_TAP
    }
}
