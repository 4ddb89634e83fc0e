/*
 * A bar chart that, during horizontal drags while getScaleX() is above 1, asks its parent to stop
 * intercepting touches. It does this by comparing each move against the point where the touch
 * started.
 */
package com.allero.base.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarChart;

public class MyBarChart extends BarChart {
    /**
     * Recorded on each ACTION_DOWN and read on later moves.
     */
    private PointF touchDownPoint = new PointF();

    public MyBarChart(Context context) {
        super(context);
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownPoint.x = event.getX();
                touchDownPoint.y = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Takes effect only after more than 5 px of horizontal travel. For example, a down
                // at x = 100 and a move to x = 106 qualifies, while x = 104 does not.
                if (getScaleX() > 1 && Math.abs(event.getX() - touchDownPoint.x) > 5) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            default:
                break;
        }
        // Every event still goes to the chart's own touch handling, whichever branch ran.
        return super.onTouchEvent(event);
    }
}
