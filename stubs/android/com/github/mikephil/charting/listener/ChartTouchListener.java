package com.github.mikephil.charting.listener;

/**
 * Stand-in for MPAndroidChart's ChartTouchListener: only the kinds of gesture (ChartGesture) it
 * reports.
 */
public abstract class ChartTouchListener {

    public enum ChartGesture {
        /**
         * The library's ChartGesture also has zoom, rotate, double-tap, long-press and fling
         * kinds.
         */
        NONE, DRAG, SINGLE_TAP
    }
}
