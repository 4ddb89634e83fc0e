package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet: one bar per entry, in the entry's colour.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * Draws each bar barWidth wide around its x, from y 0 up, optionally over a grey shadow the
     * whole height, with its value above the bar or just inside its top.
     */
    public void draw(Canvas canvas, Chart<?> chart, Paint paint, float barWidth, boolean shadow,
                     boolean valueAboveBar, IValueFormatter valueFormatter, int dataSetIndex) {
        RectF content = chart.getContentRect();
        RectF bar = new RectF();
        paint.setStyle(Paint.Style.FILL);
        List<BarEntry> entries = getValues();
        for (int n = 0; n < entries.size(); n++) {
            BarEntry e = entries.get(n);
            float top = chart.yPx(Math.max(e.getY(), 0f));
            float bottom = chart.yPx(Math.min(e.getY(), 0f));
            bar.set(chart.xPx(e.getX() - barWidth / 2), top, chart.xPx(e.getX() + barWidth / 2), bottom);
            if (bar.right < content.left || bar.left > content.right) {
                continue;
            }
            if (shadow) {
                paint.setColor(Color.rgb(215, 215, 215));
                canvas.drawRect(bar.left, content.top, bar.right, content.bottom, paint);
            }
            paint.setColor(getColor(n));
            canvas.drawRect(bar, paint);
            if (isDrawValuesEnabled()) {
                // The values are dark grey here, while the library's default value colour is
                // black.
                paint.setColor(Color.DKGRAY);
                float textY = valueAboveBar ? top - chart.px(3) : top + paint.getTextSize();
                String text = valueFormatter.getFormattedValue(e.getY(), e, dataSetIndex, chart.getViewPortHandler());
                // The text starts at the bar's left edge here, while the library centres it over
                // the bar.
                canvas.drawText(text, bar.left, textY, paint);
            }
        }
    }
}
