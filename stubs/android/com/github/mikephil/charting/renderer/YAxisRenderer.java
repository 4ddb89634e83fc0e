package com.github.mikephil.charting.renderer;

/**
 * Stand-in for MPAndroidChart's YAxisRenderer: only the label texts callers may set (i_3); while
 * set, the chart writes them, one per label position from the bottom, instead of the formatter's.
 */
public class YAxisRenderer {

    public String[] i_3;
}
