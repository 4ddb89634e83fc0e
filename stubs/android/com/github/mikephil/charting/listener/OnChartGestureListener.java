package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/**
 * Stand-in for MPAndroidChart's OnChartGestureListener: told of the touches the chart handles.
 */
public interface OnChartGestureListener {

    /** A touch gesture starts; lastPerformedGesture is the one before it. */
    void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    /** A touch gesture ends with lastPerformedGesture. */
    void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartLongPressed(MotionEvent me);

    void onChartDoubleTapped(MotionEvent me);

    void onChartSingleTapped(MotionEvent me);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    /** Zoom by scaleX and scaleY. */
    void onChartScale(MotionEvent me, float scaleX, float scaleY);

    /** The chart was dragged by dX and dY pixels. */
    void onChartTranslate(MotionEvent me, float dX, float dY);
}
