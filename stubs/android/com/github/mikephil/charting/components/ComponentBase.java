package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart's ComponentBase, also standing for its Description and Legend:
 * whether a part of the chart is shown, and its text colour and size.
 */
public class ComponentBase {

    protected boolean enabled = true;
    protected int textColor = Color.BLACK;
    /** In dp. */
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Text size in dp. */
    public void setTextSize(float textSize) {
        // No clamp here, unlike the library, which keeps the size between 6 and 24 dp.
        this.textSize = textSize;
    }
}
