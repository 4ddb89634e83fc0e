package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.e.b.f;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet: entries joined by a line, with optional circles on
 * the points, a fill below the line, and lines through the selected entry.
 */
public class m extends k<Entry> implements f {

    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleHoleColor = Color.WHITE;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private Drawable fillDrawable;
    private boolean horizontalHighlight = true;
    private boolean verticalHighlight = true;

    public m(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Solid line: the stand-in draws no dashes, so there is none to turn off. */
    public void L() {
    }

    /** Solid highlight lines: as for L(). */
    public void l() {
    }

    /** Line width in dp. */
    public void c(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** Circle radius in dp. */
    public void b(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void f(int circleColor) {
        this.circleColor = circleColor;
    }

    public void g(int circleHoleColor) {
        this.circleHoleColor = circleHoleColor;
    }

    /** Whether a circle marks each point. */
    public void i(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void c(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    /** Whether the area below the line is filled. */
    public void d(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void h(int fillColor) {
        this.fillColor = fillColor;
    }

    /** Fills with this drawable instead of the fill colour. */
    public void a(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    /** Whether a horizontal line goes through the selected entry. */
    public void e(boolean enabled) {
        this.horizontalHighlight = enabled;
    }

    /** Whether a vertical line goes through the selected entry. */
    public void f(boolean enabled) {
        this.verticalHighlight = enabled;
    }

    public void draw(Canvas canvas, Chart<?> chart, Paint paint, g valueFormatter, Entry selected) {
        List<Entry> entries = D();
        if (entries.isEmpty()) {
            return;
        }
        RectF content = chart.getContentRect();
        Path line = new Path();
        for (int n = 0; n < entries.size(); n++) {
            float px = chart.xPx(entries.get(n).g());
            float py = chart.yPx(entries.get(n).b());
            if (n == 0) {
                line.moveTo(px, py);
            } else {
                line.lineTo(px, py);
            }
        }
        if (drawFilled) {
            Path fill = new Path(line);
            fill.lineTo(chart.xPx(entries.get(entries.size() - 1).g()), content.bottom);
            fill.lineTo(chart.xPx(entries.get(0).g()), content.bottom);
            fill.close();
            if (fillDrawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                fillDrawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                fillDrawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fillColor);
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(chart.px(lineWidth));
        paint.setColor(getColor(0));
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        for (Entry e : entries) {
            float px = chart.xPx(e.g());
            float py = chart.yPx(e.b());
            if (drawCircles) {
                paint.setColor(circleColor);
                canvas.drawCircle(px, py, chart.px(circleRadius), paint);
                if (drawCircleHole) {
                    paint.setColor(circleHoleColor);
                    canvas.drawCircle(px, py, chart.px(circleRadius) / 2, paint);
                }
            }
            if (isDrawValuesEnabled()) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(valueFormatter.format(e.b()), px, py - chart.px(circleRadius + 2), paint);
            }
        }
        if (selected != null && entries.contains(selected)) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(chart.px(1));
            if (verticalHighlight) {
                canvas.drawLine(chart.xPx(selected.g()), content.top, chart.xPx(selected.g()), content.bottom, paint);
            }
            if (horizontalHighlight) {
                canvas.drawLine(content.left, chart.yPx(selected.b()), content.right, chart.yPx(selected.b()), paint);
            }
        }
    }
}
