package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.Chart;

/**
 * Stand-in for MPAndroidChart's XAxis: its line, grid lines and labels over the visible x range.
 * Labels go below the chart, kept inside its width; a label that would overlap the one before is
 * left out.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Only BOTTOM exists and the position is never read, so labels always go below, while the
     * library also offers other placements.
     */
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** Height of the label band below the chart. */
    public float getLabelHeight(Chart<?> chart) {
        return enabled && drawLabels ? chart.px(textSize) * 1.6f : 0f;
    }

    public void draw(Canvas canvas, Paint paint, Chart<?> chart) {
        if (!enabled) {
            return;
        }
        RectF content = chart.getContentRect();
        float lo = chart.getLowestVisibleX();
        float hi = chart.getHighestVisibleX();
        paint.setStrokeWidth(chart.px(1));
        paint.setTextSize(chart.px(textSize));
        if (drawAxisLine) {
            paint.setColor(axisLineColor);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        float step = step(lo, hi);
        float start = (float) Math.ceil(lo / step) * step;
        float lastRight = -Float.MAX_VALUE;
        for (int n = 0; start + n * step <= hi; n++) {
            float x = start + n * step;
            float px = chart.xPx(x);
            if (drawGridLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            String text = drawLabels ? label(x) : "";
            float width = paint.measureText(text);
            float left = Math.max(content.left, Math.min(px - width / 2, content.right - width));
            if (!text.isEmpty() && left >= lastRight) {
                paint.setColor(textColor);
                canvas.drawText(text, left, content.bottom + paint.getTextSize() * 1.2f, paint);
                lastRight = left + width + chart.px(4);
            }
        }
    }
}
