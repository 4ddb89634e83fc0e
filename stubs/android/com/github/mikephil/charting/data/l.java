package com.github.mikephil.charting.data;

import com.github.mikephil.charting.e.b.f;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineData: the line data sets of a LineChart.
 */
public class l extends ChartData<f> {

    public l(List<f> dataSets) {
        super(dataSets);
    }
}
