package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;

/**
 * Stand-in for MPAndroidChart's MarkerView: a view made from a layout, tied to a chart.
 */
public class MarkerView extends RelativeLayout {

    /**
     * Only stored: nothing here draws the marker, while the library shows it at the selected
     * entry.
     */
    private Chart<?> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart<?> chart) {
        this.chartView = chart;
    }
}
