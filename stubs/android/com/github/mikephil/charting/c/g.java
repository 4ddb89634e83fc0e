package com.github.mikephil.charting.c;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's value formatter of the numbers drawn on bars or points: one
 * decimal, grouped thousands (1234.56 shows "1,234.6").
 */
public class g {

    private final DecimalFormat format = new DecimalFormat("###,###,###,##0.0");

    public String format(float value) {
        return format.format(value);
    }
}
