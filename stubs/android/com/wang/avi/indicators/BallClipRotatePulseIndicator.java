package com.wang.avi.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.wang.avi.Indicator;

/**
 * Stand-in for AVLoadingIndicatorView's BallClipRotatePulseIndicator
 * (com.wang.avi.indicators.BallClipRotatePulseIndicator): two arcs turning round a pulsing ball.
 */
public class BallClipRotatePulseIndicator extends Indicator {

    /**
     * The frame comes from progress alone; in AVLoadingIndicatorView, draw takes only canvas and
     * paint, and ValueAnimators drive the motion.
     */
    @Override
    protected void draw(Canvas canvas, Paint paint, float progress) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float stroke = radius / 8f;
        RectF ring = new RectF(cx - radius + stroke, cy - radius + stroke,
                cx + radius - stroke, cy + radius - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawArc(ring, 360 * progress, 90, false, paint);
        canvas.drawArc(ring, 360 * progress + 180, 90, false, paint);
        paint.setStyle(Paint.Style.FILL);
        float pulse = 0.5f + 0.5f * (float) Math.abs(Math.sin(Math.PI * progress));
        canvas.drawCircle(cx, cy, radius / 3f * pulse, paint);
    }
}
