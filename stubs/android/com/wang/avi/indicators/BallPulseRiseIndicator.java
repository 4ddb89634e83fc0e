package com.wang.avi.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.wang.avi.Indicator;

/**
 * Stand-in for AVLoadingIndicatorView's BallPulseRiseIndicator
 * (com.wang.avi.indicators.BallPulseRiseIndicator): a row of five balls rising and falling in
 * turn.
 */
public class BallPulseRiseIndicator extends Indicator {

    /**
     * Positions come from progress; the library's draw gets only canvas and paint, with animators
     * supplying motion.
     */
    @Override
    protected void draw(Canvas canvas, Paint paint, float progress) {
        Rect bounds = getBounds();
        float radius = bounds.width() / 12f;
        float amplitude = bounds.height() / 2f - radius;
        for (int ball = 0; ball < 5; ball++) {
            double phase = 2 * Math.PI * (progress + ball / 5f);
            float x = bounds.left + bounds.width() * (2 * ball + 1) / 10f;
            float y = bounds.exactCenterY() + amplitude * (float) Math.sin(phase);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
