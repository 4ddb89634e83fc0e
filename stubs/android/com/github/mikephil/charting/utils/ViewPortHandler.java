package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler: keeps the chart's touch matrix.
 */
public class ViewPortHandler {

    private final Matrix matrixTouch = new Matrix();

    /** Takes newMatrix as the touch matrix and redraws chart when invalidate is set. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // Not clamped; the library limits scale and translation.
        matrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return matrixTouch;
    }
}
