package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.l;
import com.github.mikephil.charting.data.m;

/**
 * Stand-in for MPAndroidChart's LineChart.
 */
public class LineChart extends Chart<l> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < data.d(); s++) {
            ((m) data.a(s)).draw(canvas, this, paint, data.getValueFormatter(), selected);
        }
    }
}
