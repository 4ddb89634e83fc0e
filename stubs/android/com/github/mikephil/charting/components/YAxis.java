package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.Chart;

/**
 * Stand-in for MPAndroidChart's YAxis: its line, grid lines, zero line and labels, written inside
 * the chart on the axis' side.
 */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        INSIDE_CHART
    }

    /**
     * Only INSIDE_CHART exists and it is never read, so labels are always inside, while the
     * library places them outside by default.
     */
    private YAxisLabelPosition labelPosition = YAxisLabelPosition.INSIDE_CHART;
    private boolean drawZeroLine;
    private int zeroLineColor = Color.GRAY;

    public void setPosition(YAxisLabelPosition labelPosition) {
        this.labelPosition = labelPosition;
    }

    /** Whether a line is drawn at 0 when the range spans it. */
    public void setDrawZeroLine(boolean drawZeroLine) {
        this.drawZeroLine = drawZeroLine;
    }

    public void setZeroLineColor(int zeroLineColor) {
        this.zeroLineColor = zeroLineColor;
    }

    /**
     * Draws the axis over min..max; the n-th label is labels[n] where labels holds one, else the
     * formatter's text.
     */
    public void draw(Canvas canvas, Paint paint, Chart<?> chart, float min, float max, String[] labels, boolean right) {
        if (!enabled) {
            return;
        }
        RectF content = chart.getContentRect();
        float edge = right ? content.right : content.left;
        float pad = chart.px(3);
        paint.setStrokeWidth(chart.px(1));
        paint.setTextSize(chart.px(textSize));
        float step = step(min, max);
        for (int n = 0; min + n * step <= max + step / 1000; n++) {
            float value = min + n * step;
            float y = content.bottom - (value - min) / (max - min) * content.height();
            if (drawGridLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (drawLabels) {
                String text = labels != null && n < labels.length ? labels[n] : label(value);
                paint.setColor(textColor);
                canvas.drawText(text, right ? edge - pad - paint.measureText(text) : edge + pad, y - pad, paint);
            }
        }
        if (drawZeroLine && min < 0 && max > 0) {
            float y = content.bottom - (0 - min) / (max - min) * content.height();
            paint.setColor(zeroLineColor);
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (drawAxisLine) {
            paint.setColor(axisLineColor);
            canvas.drawLine(edge, content.top, edge, content.bottom, paint);
        }
    }
}
