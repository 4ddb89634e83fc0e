package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.e.b.a_2;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet: one bar per entry, in the entry's colour.
 */
public class BarDataSet extends k<BarEntry> implements a_2 {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * Draws each bar barWidth wide around its x, from y 0 up, optionally over a grey shadow the
     * whole height, with its value above the bar or just inside its top.
     */
    public void draw(Canvas canvas, Chart<?> chart, Paint paint, float barWidth, boolean shadow,
                     boolean valueAboveBar, g valueFormatter) {
        RectF content = chart.getContentRect();
        RectF bar = new RectF();
        paint.setStyle(Paint.Style.FILL);
        List<BarEntry> entries = D();
        for (int n = 0; n < entries.size(); n++) {
            BarEntry e = entries.get(n);
            float top = chart.yPx(Math.max(e.b(), 0f));
            float bottom = chart.yPx(Math.min(e.b(), 0f));
            bar.set(chart.xPx(e.g() - barWidth / 2), top, chart.xPx(e.g() + barWidth / 2), bottom);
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
                paint.setColor(Color.DKGRAY);
                float textY = valueAboveBar ? top - chart.px(3) : top + paint.getTextSize();
                canvas.drawText(valueFormatter.format(e.b()), bar.left, textY, paint);
            }
        }
    }
}
