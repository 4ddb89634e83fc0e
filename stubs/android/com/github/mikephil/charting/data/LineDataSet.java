package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet: entries joined by a line, with optional circles on
 * the points, a fill below the line, and lines through the selected entry.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private float lineWidth = 1f;
    /**
     * Defaults to 4 dp here; the library's LineDataSet defaults to an 8 dp circle radius.
     */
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

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Solid line: the stand-in draws no dashes, so there is none to turn off. */
    public void disableDashedLine() {
    }

    /** Solid highlight lines: as for disableDashedLine(). */
    public void disableDashedHighlightLine() {
    }

    /** In dp. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** In dp. */
    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setCircleColorHole(int circleHoleColor) {
        this.circleHoleColor = circleHoleColor;
    }

    /** Whether a circle marks each point. */
    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    /** Whether the area below the line is filled. */
    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    /** Fills with this drawable instead of the fill colour. */
    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    /** Whether a horizontal line goes through the selected entry. */
    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        this.horizontalHighlight = enabled;
    }

    /** Whether a vertical line goes through the selected entry. */
    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        this.verticalHighlight = enabled;
    }

    public void draw(Canvas canvas, Chart<?> chart, Paint paint, IValueFormatter valueFormatter, int dataSetIndex,
                     Entry selected) {
        List<Entry> entries = getValues();
        if (entries.isEmpty()) {
            return;
        }
        RectF content = chart.getContentRect();
        Path line = new Path();
        for (int n = 0; n < entries.size(); n++) {
            float px = chart.xPx(entries.get(n).getX());
            float py = chart.yPx(entries.get(n).getY());
            if (n == 0) {
                line.moveTo(px, py);
            } else {
                line.lineTo(px, py);
            }
        }
        if (drawFilled) {
            Path fill = new Path(line);
            fill.lineTo(chart.xPx(entries.get(entries.size() - 1).getX()), content.bottom);
            fill.lineTo(chart.xPx(entries.get(0).getX()), content.bottom);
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
        // The whole line takes the set's first colour. When the set has more than one colour, the
        // library draws each segment in its own colour from the list.
        paint.setColor(getColor(0));
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        for (Entry e : entries) {
            float px = chart.xPx(e.getX());
            float py = chart.yPx(e.getY());
            if (drawCircles) {
                paint.setColor(circleColor);
                canvas.drawCircle(px, py, chart.px(circleRadius), paint);
                if (drawCircleHole) {
                    paint.setColor(circleHoleColor);
                    // The hole is always half the circle radius here; the library sizes it by a
                    // separate hole radius, 4 dp by default.
                    canvas.drawCircle(px, py, chart.px(circleRadius) / 2, paint);
                }
            }
            if (isDrawValuesEnabled()) {
                paint.setColor(Color.DKGRAY);
                String text = valueFormatter.getFormattedValue(e.getY(), e, dataSetIndex, chart.getViewPortHandler());
                canvas.drawText(text, px, py - chart.px(circleRadius + 2), paint);
            }
        }
        if (selected != null && entries.contains(selected)) {
            // These lines are always grey and 1 dp wide here; the library draws them in the set's
            // highlight colour, 0.5 dp wide by default.
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(chart.px(1));
            if (verticalHighlight) {
                canvas.drawLine(chart.xPx(selected.getX()), content.top, chart.xPx(selected.getX()), content.bottom, paint);
            }
            if (horizontalHighlight) {
                canvas.drawLine(content.left, chart.yPx(selected.getY()), content.right, chart.yPx(selected.getY()), paint);
            }
        }
    }
}
