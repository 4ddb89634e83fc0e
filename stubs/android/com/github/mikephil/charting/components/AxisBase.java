package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's AxisBase: what an axis draws (line, grid lines, labels), its
 * labels' count, spacing and formatter, and its minimum and maximum when they are set.
 */
public abstract class AxisBase extends ComponentBase {

    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("###,###,##0.#");

    protected boolean drawAxisLine = true;
    protected int axisLineColor = Color.GRAY;
    protected boolean drawGridLines = true;
    protected boolean drawLabels = true;
    private IAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private Float axisMinimum;
    private Float axisMaximum;

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setAxisLineColor(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** About labelCount labels, spaced in whole units when the spacing is 1 or more. */
    public void setLabelCount(int labelCount) {
        setLabelCount(labelCount, false);
    }

    /** labelCount labels; with force exactly that many, evenly from the minimum to the maximum. */
    public void setLabelCount(int labelCount, boolean force) {
        // No clamp here, unlike the library, which keeps the count between 2 and 25; a count of 1
        // or less gives a single step over the whole range.
        this.labelCount = labelCount;
        this.forceLabels = force;
    }

    /** Labels at least granularity apart; turns the granularity on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean granularityEnabled) {
        this.granularityEnabled = granularityEnabled;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The maximum follows the data again. */
    public void resetAxisMaximum() {
        axisMaximum = null;
    }

    /** The minimum follows the data again. */
    public void resetAxisMinimum() {
        axisMinimum = null;
    }

    /** Removes the limit lines: the stand-in keeps none. */
    public void removeAllLimitLines() {
    }

    /** The minimum that was set, else dataMin. */
    public float getAxisMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin;
    }

    /** The maximum that was set, else dataMax. */
    public float getAxisMaximum(float dataMax) {
        return axisMaximum != null ? axisMaximum : dataMax;
    }

    protected String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : DEFAULT_FORMAT.format(value);
    }

    /** Distance between neighbouring labels over min..max. */
    protected float step(float min, float max) {
        // The library rounds the spacing to one significant digit, while here it is only rounded
        // up to a whole number when it is 1 or more: 0..7 with 6 labels gives 1.4, which becomes
        // 2.
        float step = (max - min) / Math.max(1, labelCount - 1);
        if (!forceLabels && step >= 1f) {
            step = (float) Math.ceil(step);
        }
        if (granularityEnabled) {
            step = Math.max(step, granularity);
        }
        return step > 0f ? step : 1f;
    }
}
