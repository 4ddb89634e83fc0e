/*
 * Formats entry values only; the library's LargeValueFormatter is an axis value formatter too.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's LargeValueFormatter, as the formatter of the values drawn on bars
 * or points: a value of a thousand or more is divided by its power of a thousand and gets that
 * power's suffix (k, m, b, t); one decimal at most (1234.56 shows "1.2k", 500 shows "500").
 */
public class LargeValueFormatter implements IValueFormatter {

    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};

    private final DecimalFormat format = new DecimalFormat("##0.#");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        int power = 0;
        while (Math.abs(value) >= 1000f && power < SUFFIX.length - 1) {
            value /= 1000f;
            power++;
        }
        return format.format(value) + SUFFIX[power];
    }
}
