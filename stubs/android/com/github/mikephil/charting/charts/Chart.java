/*
 * onDraw works out the content rectangle and the left axis range again on every pass, draws both y
 * axes and the x axis, then calls drawData clipped to the content; the description and legend are
 * never drawn here, while the library draws both when they are enabled.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's Chart and BarLineChartBase: a View that keeps its data, axes,
 * listeners and view port, draws the axes and lets its subclass draw the data. The visible x range
 * is the whole data range divided by the minimum x scale (setScaleMinima); dragging moves it and
 * a tap selects the nearest entry. The data is drawn against the left axis' range.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private String noDataText = "No chart data available.";
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final YAxisRenderer rendererLeftYAxis = new YAxisRenderer();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    /**
     * The scale, pinch zoom and per-drag highlight flags are only stored here, and no gesture
     * scales the chart, while the library zooms on pinch and double tap.
     */
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean highlightPerDrag = true;
    private boolean drawGridBackground;
    private float minScaleX = 1f;
    private float minScaleY = 1f;
    private float lowestX = -Float.MAX_VALUE;
    private float phaseY = 1f;
    private float yMin;
    private float yMax = 1f;
    private float touchX;
    private float touchY;
    private float downX;
    private ChartGesture gesture = ChartGesture.NONE;
    protected Entry selected;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        selected = null;
        invalidate();
    }

    /** Data changed: works out its extent again and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return rendererLeftYAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Minimum scale: at most 1/scaleX of the x range is visible at once (scales under 1 show it all). */
    public void setScaleMinima(float scaleX, float scaleY) {
        minScaleX = Math.max(1f, scaleX);
        minScaleY = Math.max(1f, scaleY);
        invalidate();
    }

    /** Animates the data growing from the x axis over durationMillis. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Scrolls so that the visible range starts at x (or ends at the data's end). */
    public void moveViewToX(float x) {
        lowestX = x;
        invalidate();
    }

    public float getLowestVisibleX() {
        return Math.max(axisXMin(), Math.min(lowestX, axisXMax() - visibleXRange()));
    }

    public float getHighestVisibleX() {
        return getLowestVisibleX() + visibleXRange();
    }

    /** Space the data leaves at both x ends, in x units. */
    protected float xSpace() {
        return 0f;
    }

    private float axisXMin() {
        return data.getXMin() - xSpace() - (data.getXMin() == data.getXMax() ? 0.5f : 0f);
    }

    private float axisXMax() {
        return data.getXMax() + xSpace() + (data.getXMin() == data.getXMax() ? 0.5f : 0f);
    }

    private float visibleXRange() {
        return (axisXMax() - axisXMin()) / minScaleX;
    }

    public RectF getContentRect() {
        return content;
    }

    public float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public float xPx(float x) {
        float lo = getLowestVisibleX();
        return content.left + (x - lo) / (getHighestVisibleX() - lo) * content.width();
    }

    /** Position of y on the left axis, the animation phase applied. */
    public float yPx(float y) {
        return content.bottom - (y - yMin) * phaseY / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(px(12));
            canvas.drawText(noDataText, (getWidth() - paint.measureText(noDataText)) / 2, getHeight() / 2f, paint);
            return;
        }
        updateContentRect();
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        // Without a set minimum the range always reaches down to 0 and has no margin at either
        // end, where the library pads the data range by a percentage at the top and bottom.
        yMin = axisLeft.getAxisMinimum(Math.min(0f, data.getYMin()));
        yMax = axisLeft.getAxisMaximum(data.getYMax());
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        axisLeft.draw(canvas, paint, this, yMin, yMax, rendererLeftYAxis.customLabels, false);
        float rightMin = axisRight.getAxisMinimum(Math.min(0f, data.getYMin()));
        axisRight.draw(canvas, paint, this, rightMin, Math.max(axisRight.getAxisMaximum(data.getYMax()), rightMin + 1f),
                null, true);
        xAxis.draw(canvas, paint, this);
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateContentRect();
    }

    /** The data area: the view less its padding, a top margin and the x labels below. */
    private void updateContentRect() {
        content.set(getPaddingLeft(), getPaddingTop() + px(12), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - xAxis.getLabelHeight(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (gestureListener != null) {
                    gestureListener.onChartGestureStart(event, gesture);
                }
                gesture = ChartGesture.NONE;
                downX = touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && content.width() > 0 && (gesture == ChartGesture.DRAG
                        || Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    gesture = ChartGesture.DRAG;
                    float dX = event.getX() - touchX;
                    float dY = event.getY() - touchY;
                    lowestX = getLowestVisibleX() - dX / content.width() * visibleXRange();
                    touchX = event.getX();
                    touchY = event.getY();
                    invalidate();
                    if (gestureListener != null) {
                        gestureListener.onChartTranslate(event, dX, dY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (gesture == ChartGesture.NONE) {
                    gesture = ChartGesture.SINGLE_TAP;
                    if (gestureListener != null) {
                        gestureListener.onChartSingleTapped(event);
                    }
                    select(event.getX());
                }
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event, gesture);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Selects the entry nearest to pixel x among the sets that allow it, and tells the listener. */
    private void select(float x) {
        int set = -1;
        selected = null;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            DataSet<?> dataSet = data.getDataSet(s);
            if (!dataSet.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : dataSet.getValues()) {
                // Nearness is judged by x pixel only, with no distance limit, and tapping the
                // selected entry selects it again; the library also weighs y, ignores taps too far
                // from any entry and clears the selection on a repeat tap.
                if (selected == null || Math.abs(xPx(e.getX()) - x) < Math.abs(xPx(selected.getX()) - x)) {
                    selected = e;
                    set = s;
                }
            }
        }
        invalidate();
        if (selectionListener != null) {
            if (selected != null) {
                selectionListener.onValueSelected(selected, new Highlight(selected.getX(), selected.getY(), set));
            } else {
                selectionListener.onNothingSelected();
            }
        }
    }
}
