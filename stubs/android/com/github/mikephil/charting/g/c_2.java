package com.github.mikephil.charting.g;

import android.view.MotionEvent;

/**
 * Stand-in for MPAndroidChart's OnChartGestureListener: told of the touches the chart handles.
 */
public interface c_2 {

    /** A touch gesture starts; lastPerformedGesture is the one before it. */
    void a(MotionEvent me, b_2.a_2 lastPerformedGesture);

    /** A touch gesture ends with lastPerformedGesture. */
    void b(MotionEvent me, b_2.a_2 lastPerformedGesture);

    /** Long press. */
    void a(MotionEvent me);

    /** Double tap. */
    void b(MotionEvent me);

    /** Single tap. */
    void c(MotionEvent me);

    /** Fling. */
    void a(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    /** Zoom by scaleX and scaleY. */
    void a(MotionEvent me, float scaleX, float scaleY);

    /** The chart was dragged by dX and dY pixels. */
    void b(MotionEvent me, float dX, float dY);
}
