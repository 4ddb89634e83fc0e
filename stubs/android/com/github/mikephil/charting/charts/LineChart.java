package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for MPAndroidChart's LineChart.
 */
public class LineChart extends Chart<LineData> {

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
        // Each set is cast to LineDataSet and draws itself, so another ILineDataSet throws;
        // MPAndroidChart draws through a LineChartRenderer.
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ((LineDataSet) data.getDataSetByIndex(s)).draw(canvas, this, paint, data.getValueFormatter(), s, selected);
        }
    }
}
